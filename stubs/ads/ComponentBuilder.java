// Stand-in for the Google Mobile Ads SDK's Dagger component builder.
package ads;

import com.google.android.gms.internal.ads.ComponentListener;

public interface ComponentBuilder {
    Object build();

    ComponentBuilder setListener(ComponentListener listener);

    ComponentBuilder setMetadata(AdMetadata metadata);
}
