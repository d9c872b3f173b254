// Stand-in for the Google Mobile Ads SDK's step that builds the request parcel from the collected
// signals.
package ads;

import android.os.Bundle;

import app.ui.SignalRequestBuilder;

import com.google.android.gms.internal.ads.AdRequestParcel;

import java.util.function.Function;

public final class ParcelAssembler implements Function<Object, AdRequestParcel> {
    private final SignalRequestBuilder builder;
    private final FutureResult<Bundle> signals;

    public ParcelAssembler(SignalRequestBuilder builder, FutureResult<Bundle> signals) {
        this.builder = builder;
        this.signals = signals;
    }

    @Override
    public AdRequestParcel apply(Object ignored) {
        return new AdRequestParcel(signals.value);
    }
}
