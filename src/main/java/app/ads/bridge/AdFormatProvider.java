/*
 * Maps an ad-format name to either an AdInitiator or a one-element set holding the name in lower
 * case. The name is read from the target of a shared AdapterHolder on every get() call, so later
 * changes to that target are seen. The kind given to the constructor fixes which of the two
 * results get() builds.
 */
package app.ads.bridge;

import com.google.android.gms.internal.ads.AdInitiator;
import com.google.android.gms.internal.ads.Provider;

import java.util.HashSet;
import java.util.Locale;

public final class AdFormatProvider implements Provider {
    public final int kind;
    public final AdapterHolder source;
    public AdFormatProvider(AdapterHolder adapterHolder, int i) {
        this.kind = i;
        // Both branches store the same source; kind only selects the behaviour of get().
        switch (i) {
            case 1:
                this.source = adapterHolder;
                break;
            default:
                this.source = adapterHolder;
                break;
        }
    }

    @Override
    public final Object get() {
        // Kind 0 maps an exact, case-sensitive format name to an AdInitiator, with unknown names
        // giving AD_INITIATER_UNSPECIFIED; a null name throws.
        switch (this.kind) {
            case 0:
                String str = (String) this.source.target;
                int index;
                switch (str) {
                    case "NATIVE":
                        index = 2;
                        break;
                    case "INTERSTITIAL":
                        index = 1;
                        break;
                    case "REWARDED":
                        index = 3;
                        break;
                    case "BANNER":
                        index = 0;
                        break;
                    default:
                        index = -1;
                        break;
                }
                // The nested ternary reads the index from the outside in. For example, "REWARDED"
                // sets 3 and yields REWARD_BASED_VIDEO_AD, and "NATIVE" sets 2 and yields
                // AD_LOADER. The value -1 fails every test and ends at AD_INITIATER_UNSPECIFIED.
                return index != 0 ? index != 1 ? index != 2 ? index != 3 ? AdInitiator.AD_INITIATER_UNSPECIFIED : AdInitiator.REWARD_BASED_VIDEO_AD : AdInitiator.AD_LOADER : AdInitiator.INTERSTITIAL : AdInitiator.BANNER;
            // Every kind other than 0, including 1, builds a new set on each call. Locale.ROOT
            // keeps the result the same on any device locale, so "Banner" gives {"banner"}.
            default:
                HashSet hashSet = new HashSet();
                hashSet.add(((String) this.source.target).toLowerCase(Locale.ROOT));
                return hashSet;
        }
    }
}
