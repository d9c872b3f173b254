// Stand-in for Play services measurement's network callback.
package com.google.android.gms.measurement.internal;

import java.util.Map;

public interface NetworkCallback {
    void onResponse(String key, int status, Throwable error, byte[] response, Map headers);
}
