// Stand-in for one of the Google Mobile Ads SDK's modules a provider is made from (a type only).
package p8;

public class xu0 {
}
