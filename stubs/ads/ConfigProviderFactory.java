// Stand-in for several of the Google Mobile Ads SDK's generated provider factories, told apart by
// kind: it hands on the configuration of its source.
package ads;

import javax.inject.Provider;

public final class ConfigProviderFactory implements Provider<AdConfiguration> {
    private final Provider<AdConfiguration> source;
    private final int kind;

    public ConfigProviderFactory(Provider<AdConfiguration> source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public AdConfiguration get() {
        return source.get();
    }
}
