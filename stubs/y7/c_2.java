// Stand-in for a Play services request parcelable: its two string fields written in order.
package y7;

import android.os.Parcel;

public class c_2 {
    public final String a;
    public final String b;

    public c_2(String a, String b) {
        this.a = a;
        this.b = b;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
    }
}
