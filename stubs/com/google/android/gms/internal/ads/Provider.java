// Stand-in for the Google Mobile Ads SDK's provider interface (its one method gives the value).
package com.google.android.gms.internal.ads;

public interface Provider {
    Object get();
}
