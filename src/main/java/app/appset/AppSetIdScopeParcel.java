package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import n1.q_2;

public final class AppSetIdScopeParcel extends h8.a_2 {
    public static final Parcelable.Creator<AppSetIdScopeParcel> CREATOR = new AppSetIdScopeCreator();

    public final String appSetId;

    public final int scope;

    public AppSetIdScopeParcel(String appSetId, int scope) {
        this.appSetId = appSetId;
        this.scope = scope;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = q_2.s(dest, 20293);
        q_2.n(dest, 1, this.appSetId, false);
        int i = this.scope;
        // header of field 2 with a 4-byte size
        dest.writeInt(262146);
        dest.writeInt(i);
        q_2.t(dest, start);
    }
}
