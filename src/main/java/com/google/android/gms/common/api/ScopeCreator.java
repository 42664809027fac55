/*
 * Rebuilds a Scope from a Parcel in the SafeParcel layout, reading tagged fields until the
 * object's end offset and passing them to the Scope constructor.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        String url = null;
        // Reads the object header and returns the offset where this object's data ends; the loop
        // stops there and ensureAtEnd checks it was reached exactly.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 0x1:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 0x2:
                    url = SafeParcelReader.createString(parcel, readHeader);
                    break;
                // Unknown ids are skipped by their declared size, so extra fields still parse;
                // absent fields stay 0 and null.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);

        return new Scope(versionCode, url);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
