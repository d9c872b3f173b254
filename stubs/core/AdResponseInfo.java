// Stand-in for the Google Mobile Ads SDK's ad response info (a type only).
package core;

public class AdResponseInfo {
}
