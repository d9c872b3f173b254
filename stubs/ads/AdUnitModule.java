// Stand-in for one of the Google Mobile Ads SDK's signal/request graph types (a type only).
package ads;

public class AdUnitModule {
}
