// Stand-in for the Google Mobile Ads SDK's logger.
package q7;

import android.util.Log;

public final class r0_2 {
    public static void d(String message) {
        Log.e("Ads", message);
    }

    public static void g(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
