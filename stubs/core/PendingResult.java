// Stand-in for the Google Mobile Ads SDK's pending result (a type only).
package core;

public interface PendingResult {
}
