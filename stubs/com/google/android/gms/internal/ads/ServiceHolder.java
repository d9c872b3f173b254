// Stand-in for the Google Mobile Ads SDK's static service holder: the service one provider hands on.
package com.google.android.gms.internal.ads;

public final class ServiceHolder {
    public static final ServiceHolder INSTANCE = new ServiceHolder();

    public Object service;
}
