// Stands in for Play services' SafeParcelWriter
// (com.google.android.gms.common.internal.safeparcel.SafeParcelWriter): writes fields into a
// Parcel as (header, payload) pairs. A header is one int: field id in the low 16 bits, payload size
// in the high 16 bits, or 0xFFFF there with the size in the following int. An object is a field of
// id 20293 whose payload holds its fields.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    /**
     * Opens a field whose size is filled in by {@link #finishObjectHeader}; returns where its
     * payload starts.
     */
    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Opens an object header; returns the payload start for {@link #finishObjectHeader}. */
    public static int beginObjectHeader(Parcel parcel) {
        return begin(parcel, 20293);
    }

    /** Closes the field opened at start: writes its payload size in the size slot before it. */
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes a String field; a null value is written as an empty field only when writeNull. */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = begin(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }
}
