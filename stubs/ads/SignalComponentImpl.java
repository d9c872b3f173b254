// Stand-in for the Google Mobile Ads SDK's generated signal component. No ad service runs here, so
// the modules it is built from are not wired into anything.
package ads;

import cache.CacheModule;

import com.google.android.gms.internal.ads.AdsModule;
import com.google.android.gms.internal.ads.ComponentListener;

import config.ConfigModule;

import reporting.ReportingModule;

public class SignalComponentImpl implements SignalComponent {
    public SignalComponentImpl(RootComponent root, AdUnitModule adUnit, RequestModule request, ConfigModule config,
                               AdsModule module, ReportingModule reporting, CacheModule cache, EventModule event,
                               ContextModule context, DefaultModule defaults, SignalModule signal,
                               AdUnitIdModule adUnitId, Object extra, AdMetadata metadata, ComponentListener listener) {
    }
}
