// Stand-in for the Google Mobile Ads SDK's root component: the providers its sub-components use.
package ads;

import com.google.android.gms.internal.ads.SignalService;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public class RootComponent {
    public Provider<AdConfiguration> configurationProvider;
    public Provider<SignalSource> signalSourceProvider;
    public Provider<Executor> executorProvider;
    public Provider<SignalService> serviceProvider;
}
