// Stand-in for the Google Mobile Ads SDK's request-parcel component (a type only).
package ads;

public interface ParcelComponent {
}
