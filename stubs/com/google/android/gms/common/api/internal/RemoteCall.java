// Stands in for Play services' RemoteCall (com.google.android.gms.common.api.internal.RemoteCall):
// run against a connected client, completing a task.
package com.google.android.gms.common.api.internal;

public interface RemoteCall {
    void accept(Object client, Object taskCompletionSource);
}
