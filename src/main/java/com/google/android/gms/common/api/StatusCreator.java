/*
 * Rebuilds a Status from a Parcel in the SafeParcel layout: it walks tagged fields up to the
 * object's end offset, keeps the last value read for each id, and passes all five values to the
 * Status constructor.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int versionCode = 0;
        int statusCode = 0;
        String statusMessage = null;
        PendingIntent pendingIntent = null;
        com.google.android.gms.common.ConnectionResult connectionResult = null;
        // Returns the end offset of this object's data; ensureAtEnd later fails if the read
        // position did not land exactly there.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);

        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // Field ids map as 1 status code, 2 message, 3 PendingIntent, 4 ConnectionResult, and
            // 0x3e8 (1000) the version code, so fields may arrive in any order.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 0x1:
                    statusCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 0x2:
                    statusMessage = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 0x3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, readHeader, PendingIntent.CREATOR);
                    break;
                case 0x4:
                    connectionResult = SafeParcelReader.createParcelable(parcel, readHeader, com.google.android.gms.common.ConnectionResult.CREATOR);
                    break;
                case 0x3e8:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                // Any other id is skipped by its declared size, so fields absent from the parcel
                // keep their defaults of 0 or null.
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);

        return new Status(versionCode, statusCode, statusMessage, pendingIntent, connectionResult);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
