package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import n1.q_2;

public final class AppSetIdPairParcel extends h8.a_2 {
    public static final Parcelable.Creator<AppSetIdPairParcel> CREATOR = new AppSetIdPairCreator();

    public final String sourceId;

    public final String sourceName;

    public AppSetIdPairParcel(String sourceId, String sourceName) {
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = q_2.s(dest, 20293);
        q_2.n(dest, 1, this.sourceId, false);
        q_2.n(dest, 2, this.sourceName, false);
        q_2.t(dest, start);
    }
}
