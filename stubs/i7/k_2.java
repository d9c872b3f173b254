// Stand-in for the Google Mobile Ads SDK's MediaContent (a type only).
package i7;

public interface k_2 {
}
