package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

public final class AppSetIdPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel dest) {
        int end = h8.b_2.r(dest);
        String sourceId = null;
        String sourceName = null;
        while (dest.dataPosition() < end) {
            int header = dest.readInt();
            char c = (char) header;
            if (c == 1) {
                sourceId = h8.b_2.e(dest, header);
            } else if (c != 2) {
                h8.b_2.q(dest, header);
            } else {
                sourceName = h8.b_2.e(dest, header);
            }
        }
        h8.b_2.j(dest, end);
        return new AppSetIdPairParcel(sourceId, sourceName);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AppSetIdPairParcel[size];
    }
}
