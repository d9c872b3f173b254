// Stand-in for the Google Mobile Ads SDK's task names of its signal/request pipeline.
package com.google.android.gms.internal.ads;

public enum PipelineTask {
    SIGNALS,
    REQUEST_PARCEL
}
