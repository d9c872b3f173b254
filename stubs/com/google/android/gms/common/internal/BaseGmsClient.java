// Stands in for Play services' BaseGmsClient (com.google.android.gms.common.internal.BaseGmsClient):
// the connected service interface.
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
    public abstract Object getService();
}
