// Stand-in for several of the Google Mobile Ads SDK's Dagger modules, told apart by kind.
package config;

public class ConfigModule {
    public final int kind;

    public ConfigModule(int kind) {
        this.kind = kind;
    }
}
