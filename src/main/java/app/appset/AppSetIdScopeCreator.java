/*
 * Reads AppSetIdScopeParcel objects back from a safe parcel, taking field 1 as the id string and
 * field 2 as the int scope.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppSetIdScopeCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel dest) {
        int end = SafeParcelReader.validateObjectHeader(dest);
        String appSetId = null;
        // Fields missing from the stream leave the id null and the scope 0.
        int scope = 0;
        while (dest.dataPosition() < end) {
            int header = dest.readInt();
            // Casting to char keeps only the low 16 bits, which are the field id; for the header
            // 262146 this gives 2. Unknown ids are skipped, so the reader tolerates extra fields.
            char c = (char) header;
            if (c == 1) {
                appSetId = SafeParcelReader.createString(dest, header);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(dest, header);
            } else {
                scope = SafeParcelReader.readInt(dest, header);
            }
        }
        // Throws if the reader did not finish exactly at the end recorded by the writer.
        SafeParcelReader.ensureAtEnd(dest, end);
        return new AppSetIdScopeParcel(appSetId, scope);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AppSetIdScopeParcel[size];
    }
}
