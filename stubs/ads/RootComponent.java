// Stand-in for the Google Mobile Ads SDK's root component: the providers its sub-components use.
package ads;

import com.google.android.gms.internal.ads.e2_2;

import java.util.concurrent.Executor;

public class RootComponent {
    public ValueProvider<AdConfiguration> configurationProvider;
    public ValueProvider<SignalSource> signalSourceProvider;
    public ValueProvider<Executor> executorProvider;
    public ValueProvider<e2_2> serviceProvider;
}
