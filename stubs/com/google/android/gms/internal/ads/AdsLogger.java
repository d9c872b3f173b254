// Stand-in for the Google Mobile Ads SDK's logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLogger {
    public static void error(String message) {
        Log.e("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
