/*
 * Carries two strings across Binder as a safe parcel, written with field ids 1 and 2, which
 * AppSetIdPairCreator reads back.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AppSetIdPairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppSetIdPairParcel> CREATOR = new AppSetIdPairCreator();

    public final String sourceId;

    public final String sourceName;

    public AppSetIdPairParcel(String sourceId, String sourceName) {
        this.sourceId = sourceId;
        this.sourceName = sourceName;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginObjectHeader reserves a size slot, and finishObjectHeader fills it with the length
        // written since start; the creator uses that length as its end position.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // The false argument means a null string is left out rather than written, so it reads back
        // as null.
        SafeParcelWriter.writeString(dest, 1, this.sourceId, false);
        SafeParcelWriter.writeString(dest, 2, this.sourceName, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
