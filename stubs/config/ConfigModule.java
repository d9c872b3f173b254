// Stand-in for one of the Google Mobile Ads SDK's Dagger modules (merged, told apart by kind).
package config;

public class ConfigModule {
    public final int kind;

    public ConfigModule(int kind) {
        this.kind = kind;
    }
}
