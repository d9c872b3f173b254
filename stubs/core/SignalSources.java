// Stand-in for the Google Mobile Ads SDK's signal sources: two providers of device signals, each
// with an optional override (a Guava Optional).
package core;

public class SignalSources {
    public Object primaryOverride;
    public Object primaryProvider;
    public Object secondaryOverride;
    public Object secondaryProvider;
}
