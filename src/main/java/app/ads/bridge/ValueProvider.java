/*
 * Returns a value chosen by the kind that its constructor sets: a lowercase string from an
 * AdapterHolder's target, a shared service instance, or a ValueModule's stored value. The
 * constructors taking yk0 and xu0 set kinds 4 and 3, which no case handles, so get() returns null
 * for them.
 */
package app.ads.bridge;

import com.google.android.gms.internal.ads.Provider;
import com.google.android.gms.internal.ads.ValueModule;
import com.google.android.gms.internal.ads.ServiceHolder;
import com.google.android.gms.internal.ads.ServiceModule;

import java.util.Locale;
import java.util.Objects;

import p8.xu0;
import p8.yk0;

public final class ValueProvider implements Provider {
    public final int kind;
    public final Object source;

    public ValueProvider(ServiceModule source) {
        this.kind = 1;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // A null target throws NullPointerException in toLowerCase. Locale.ROOT makes
                // "ABC" give "abc" on any device locale.
                String str = ((String) ((AdapterHolder) this.source).target).toLowerCase(Locale.ROOT);
                Objects.requireNonNull(str, "Cannot return null from a non-@Nullable @Provides method");
                return str;
            case 1:
                // The source is not used; the singleton's field is read again on each call.
                return ServiceHolder.INSTANCE.service;
            case 2:
                // Reads the module's field at call time, so later changes to it are seen.
                return ((ValueModule) this.source).value;
            default:
                return null;
        }
    }

    public ValueProvider(ValueModule source) {
        this.kind = 2;
        this.source = source;
    }

    public ValueProvider(yk0 source) {
        this.kind = 4;
        this.source = source;
    }

    public ValueProvider(xu0 source) {
        this.kind = 3;
        this.source = source;
    }

    public ValueProvider(AdapterHolder source) {
        this.kind = 0;
        this.source = source;
    }
}
