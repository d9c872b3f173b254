/*
 * Carries an app set id and its scope across Binder in the safe-parcel layout that
 * AppSetIdScopeCreator reads.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AppSetIdScopeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppSetIdScopeParcel> CREATOR = new AppSetIdScopeCreator();

    public final String appSetId;

    public final int scope;

    public AppSetIdScopeParcel(String appSetId, int scope) {
        this.appSetId = appSetId;
        this.scope = scope;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // A null id is omitted rather than written.
        SafeParcelWriter.writeString(dest, 1, this.appSetId, false);
        // header of field 2 with a 4-byte size
        dest.writeInt(262146);
        dest.writeInt(this.scope);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
