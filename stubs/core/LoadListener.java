// Stand-in for the Google Mobile Ads SDK's page-load listener of an ad web view.
package core;

public class LoadListener {
    public final AdViewResult result;
    public final int kind;

    public LoadListener(AdViewResult result, int kind) {
        this.result = result;
        this.kind = kind;
    }
}
