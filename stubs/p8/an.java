// Stand-in for the Google Mobile Ads SDK's media content implementation (a type only).
package p8;

public class an implements i7.k_2 {
}
