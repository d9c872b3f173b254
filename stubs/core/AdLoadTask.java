// Stand-in for the Google Mobile Ads SDK's running ad load (its future is handed to the caller).
package core;

public interface AdLoadTask {
    Object future();
}
