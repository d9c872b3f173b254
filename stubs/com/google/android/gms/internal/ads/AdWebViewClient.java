// Stand-in for the Google Mobile Ads SDK's ad web view client; it keeps the page-load listener.
package com.google.android.gms.internal.ads;

import core.AdWebClient;

public class AdWebViewClient implements AdWebClient {
    public Object loadListener;
}
