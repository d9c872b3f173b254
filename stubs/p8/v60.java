// Stand-in for the Google Mobile Ads SDK's listener of a boolean event.
package p8;

public interface v60 {
    void f(boolean value);
}
