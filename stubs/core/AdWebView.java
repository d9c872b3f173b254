// Stand-in for the Google Mobile Ads SDK's ad web view: a plain WebView and its client. No ad is
// loaded into it here.
package core;

import android.webkit.WebView;

import com.google.android.gms.internal.ads.AdWebViewContract;

public class AdWebView implements AdWebViewContract {
    public final WebView webView;
    private final AdWebClient client;

    public AdWebView(WebView webView, AdWebClient client) {
        this.webView = webView;
        this.client = client;
    }

    public AdWebClient getClient() {
        return client;
    }

    @Override
    public void onAdEvent() {
    }
}
