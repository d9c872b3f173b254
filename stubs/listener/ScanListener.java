// Stand-in for Guava's Optional as the Google Mobile Ads SDK's signal overrides use it.
package listener;

public interface ScanListener {
    boolean isPresent();

    Object get();
}
