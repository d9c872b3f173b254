// Stand-in for one of the Google Mobile Ads SDK's modules: it holds the value its provider gives.
package com.google.android.gms.internal.ads;

public class ValueModule {
    public Object value;
}
