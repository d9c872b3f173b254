// Stand-in for the Google Mobile Ads SDK's step that builds the request parcel from the collected
// signals.
package ads;

import android.os.Bundle;

import app.ui.SignalRequestBuilder;

import com.google.android.gms.internal.ads.f1_2;

import java.util.function.Function;

public final class ParcelAssembler implements Function<Object, f1_2> {
    private final SignalRequestBuilder builder;
    private final FutureResult<Bundle> signals;

    public ParcelAssembler(SignalRequestBuilder builder, FutureResult<Bundle> signals) {
        this.builder = builder;
        this.signals = signals;
    }

    @Override
    public f1_2 apply(Object ignored) {
        return new f1_2(signals.value);
    }
}
