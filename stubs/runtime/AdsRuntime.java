// Stand-in for the Google Mobile Ads SDK's shared runtime: its settings slot holds the component
// listener once one is set (none is, here).
package runtime;

import java.util.concurrent.atomic.AtomicReference;

public final class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();

    public final AtomicReference<Object> settings = new AtomicReference<>();
}
