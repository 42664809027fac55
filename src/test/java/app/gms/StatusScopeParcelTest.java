/*
 * Each case writes a Status or Scope into a Parcel, parses it with the matching creator and
 * compares the result. The parcel is written either with the object's own writeToParcel or field
 * by field with SafeParcelWriter. read handles the parcel's lifetime and position. bytes marshals
 * what an object writes, so equal bytes for the original and the parsed copy mean every written
 * field survived the trip.
 */
package app.gms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.ScopeCreator;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.StatusCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The vendored creators read what the library's Status and Scope write. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusScopeParcelTest {

    private static Object read(Parcelable.Creator<?> creator, Consumer<Parcel> writer) {
        Parcel parcel = Parcel.obtain();
        try {
            writer.accept(parcel);
            parcel.setDataPosition(0);
            Object read = creator.createFromParcel(parcel);
            // The creator must consume exactly the bytes written, so a parser that stops early or
            // reads too far fails here even when the object compares equal.
            assertEquals(parcel.dataSize(), parcel.dataPosition());
            return read;
        } finally {
            parcel.recycle();
        }
    }

    private static byte[] bytes(Parcelable object) {
        Parcel parcel = Parcel.obtain();
        try {
            object.writeToParcel(parcel, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /** Equal objects, and writing them again gives the same bytes (the version code is kept too). */
    @Test
    public void roundTripsGiveEqualObjects() {
        PendingIntent pending = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("resolve"), PendingIntent.FLAG_IMMUTABLE);
        // This Status carries a ConnectionResult with a PendingIntent and a message, so the nested
        // parcelables are read back too; only equality is compared for it.
        Status full = new Status(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, pending), "msg", 4);
        assertEquals(full, read(new StatusCreator(), p -> full.writeToParcel(p, 0)));

        Status plain = new Status(13, "oops");
        Status readPlain = (Status) read(new StatusCreator(), p -> plain.writeToParcel(p, 0));
        assertEquals(plain, readPlain);
        assertArrayEquals(bytes(plain), bytes(readPlain));

        Scope scope = new Scope("https://www.googleapis.com/auth/drive.file");
        Scope readScope = (Scope) read(new ScopeCreator(), p -> scope.writeToParcel(p, 0));
        assertEquals(scope, readScope);
        assertArrayEquals(bytes(scope), bytes(readScope));
    }

    @Test
    public void unknownFieldsAreSkipped() {
        Object status = read(new StatusCreator(), p -> {
            int header = SafeParcelWriter.beginObjectHeader(p);
            // Ids 1 and 2 carry the 7 and "msg" that the expected Status is built from. Entries
            // under 9, 77, 1000 and 500, of string, long, int and int-array types, sit before,
            // between and after them without changing the result.
            SafeParcelWriter.writeString(p, 9, "ignored", false);
            SafeParcelWriter.writeInt(p, 1, 7);
            SafeParcelWriter.writeLong(p, 77, 5L);
            SafeParcelWriter.writeString(p, 2, "msg", false);
            SafeParcelWriter.writeInt(p, 1000, 1);
            SafeParcelWriter.writeIntArray(p, 500, new int[] {1, 2, 3}, false);
            SafeParcelWriter.finishObjectHeader(p, header);
        });
        assertEquals(new Status(7, "msg"), status);

        Scope scope = new Scope("s");
        Object read = read(new ScopeCreator(), p -> {
            int header = SafeParcelWriter.beginObjectHeader(p);
            SafeParcelWriter.writeInt(p, 1, 1);
            // An extra string under id 3 sits between ids 1 and 2; equal bytes after the read show
            // it leaves no trace in what the parsed Scope writes.
            SafeParcelWriter.writeString(p, 3, "ignored", false);
            SafeParcelWriter.writeString(p, 2, "s", false);
            SafeParcelWriter.finishObjectHeader(p, header);
        });
        assertEquals(scope, read);
        assertArrayEquals(bytes(scope), bytes((Scope) read));
    }
}
