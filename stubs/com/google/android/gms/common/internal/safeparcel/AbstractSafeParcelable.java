// Stands in for Play services' AbstractSafeParcelable
// (com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable): the Parcelable base
// of the app.appset parcels.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
