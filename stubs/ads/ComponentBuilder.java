// Stand-in for the Google Mobile Ads SDK's Dagger component builder.
package ads;

import com.google.android.gms.internal.ads.i4_2;

public interface ComponentBuilder {
    Object build();

    ComponentBuilder setListener(i4_2 listener);

    ComponentBuilder setMetadata(AdMetadata metadata);
}
