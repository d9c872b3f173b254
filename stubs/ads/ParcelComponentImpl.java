// Stand-in for the Google Mobile Ads SDK's generated request-parcel component. No ad service runs
// here, so the modules it is built from are not wired into anything.
package ads;

import cache.CacheModule;

import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.i4_2;

import config.ConfigModule;

import reporting.ReportingModule;

public class ParcelComponentImpl implements ParcelComponent {
    public ParcelComponentImpl(RootComponent root, AdUnitModule adUnit, RequestModule request, ConfigModule config,
                               f0_2 module, ReportingModule reporting, CacheModule cache, EventModule event,
                               ContextModule context, DefaultModule defaults, Object extra, AdMetadata metadata,
                               i4_2 listener) {
    }
}
