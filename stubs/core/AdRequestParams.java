// Stand-in for the Google Mobile Ads SDK's parameters of one ad load.
package core;

public class AdRequestParams {
    public final AdRequestConfig config;
    public final AdResponseInfo responseInfo;
    public final Object extras;

    public AdRequestParams(AdRequestConfig config, AdResponseInfo responseInfo, Object extras) {
        this.config = config;
        this.responseInfo = responseInfo;
        this.extras = extras;
    }
}
