// Stand-in for Play services measurement's handler of a network response.
package com.google.android.gms.measurement.internal;

import java.util.Map;

public interface NetworkResponseHandler {
    void handleResponse(String key, int status, Throwable error, byte[] response, Map headers);
}
