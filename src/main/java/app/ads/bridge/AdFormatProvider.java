package app.ads.bridge;

import com.google.android.gms.internal.ads.w_2;

import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

import p8.tn1;

public final class AdFormatProvider implements tn1 {
    public final int kind;
    public final AdapterHolder source;
    public AdFormatProvider(AdapterHolder adapterHolder, int i) {
        this.kind = i;
        // Both branches store the same source; kind only selects the behaviour of a().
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
    public final Object a() {
        // Kind 0 maps an exact, case-sensitive format name to a w_2 constant, with unknown names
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
                return index != 0 ? index != 1 ? index != 2 ? index != 3 ? w_2.AD_INITIATER_UNSPECIFIED : w_2.REWARD_BASED_VIDEO_AD : w_2.AD_LOADER : w_2.INTERSTITIAL : w_2.BANNER;
            default:
                AdapterHolder adapterHolder = this.source;
                Objects.requireNonNull(adapterHolder);
                HashSet hashSet = new HashSet();
                // Locale.ROOT keeps lowercasing the same on every device locale.
                hashSet.add(((String) adapterHolder.target).toLowerCase(Locale.ROOT));
                return hashSet;
        }
    }
}
