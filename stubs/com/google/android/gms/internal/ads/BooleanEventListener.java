// Stand-in for the Google Mobile Ads SDK's listener of a boolean event.
package com.google.android.gms.internal.ads;

public interface BooleanEventListener {
    void onEvent(boolean value);
}
