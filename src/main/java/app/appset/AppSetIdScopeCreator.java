package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppSetIdScopeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel dest) {
        int end = h8.b_2.r(dest);
        String appSetId = null;
        int scope = 0;
        while (dest.dataPosition() < end) {
            int header = dest.readInt();
            char c = (char) header;
            if (c == 1) {
                appSetId = h8.b_2.e(dest, header);
            } else if (c != 2) {
                h8.b_2.q(dest, header);
            } else {
                scope = h8.b_2.n(dest, header);
            }
        }
        h8.b_2.j(dest, end);
        return new AppSetIdScopeParcel(appSetId, scope);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AppSetIdScopeParcel[size];
    }
}
