// Stand-in for the Google Mobile Ads SDK's ad web view factory: it builds a plain WebView with its
// client. No ad is loaded into it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.webkit.WebView;

import core.AdSizes;
import core.AdWebView;
import core.ClientSignals;
import core.VersionInfo;

public class AdWebViewFactory {
    public static AdWebViewContract newWebView(Context context, AdSizes size, String slot, boolean a, boolean b,
                                  ClientSignals signals, Object c, VersionInfo versionInfo, Object d, Object e,
                                  WebViewState webViewState, AdRequestInfoParcel request, Object f, Object g) {
        return new AdWebView(new WebView(context), new AdWebViewClient());
    }
}
