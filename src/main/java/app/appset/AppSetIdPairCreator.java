/*
 * Rebuilds AppSetIdPairParcel objects from a safe-parcel stream by reading tagged fields until the
 * end position recorded in the object header.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppSetIdPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel dest) {
        int end = SafeParcelReader.validateObjectHeader(dest);
        // Fields absent from the stream stay null.
        String sourceId = null;
        String sourceName = null;
        while (dest.dataPosition() < end) {
            int header = dest.readInt();
            // The low 16 bits of the header are the field id: field 1 fills sourceId, field 2
            // fills sourceName, and any other id is skipped, so extra fields do not break reading.
            char c = (char) header;
            if (c == 1) {
                sourceId = SafeParcelReader.createString(dest, header);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(dest, header);
            } else {
                sourceName = SafeParcelReader.createString(dest, header);
            }
        }
        // Throws if reading did not stop exactly at the end recorded by the writer.
        SafeParcelReader.ensureAtEnd(dest, end);
        return new AppSetIdPairParcel(sourceId, sourceName);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new AppSetIdPairParcel[size];
    }
}
