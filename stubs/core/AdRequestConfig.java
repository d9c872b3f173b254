// Stand-in for the Google Mobile Ads SDK's ad request configuration (a type only).
package core;

public class AdRequestConfig {
}
