// Stand-in for the Google Mobile Ads SDK's native ad view delegate: it takes the media content. As
// a remote interface, its call may throw RemoteException.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface NativeAdViewDelegate {
    void setMediaContent(Object mediaContent) throws RemoteException;
}
