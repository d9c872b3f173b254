// Stand-in for the Google Mobile Ads SDK's ad component (its graph holds the ad loader). No ad
// service runs here.
package core;

public class AdComponent {
    public Object loader;
}
