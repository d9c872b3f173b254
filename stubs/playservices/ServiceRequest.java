// Stand-in for a Play services request parcelable: its two string fields written in order.
package playservices;

import android.os.Parcel;

public class ServiceRequest {
    public final String first;
    public final String second;

    public ServiceRequest(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }
}
