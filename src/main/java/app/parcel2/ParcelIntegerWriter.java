/*
 * Writes two ints to a Parcel, first then second; second must be non-null because it is unboxed.
 */
package app.parcel2;

import android.os.Parcel;

public final class ParcelIntegerWriter {

    public static void writeIntPair(Parcel parcel, int first, Integer second) {
        parcel.writeInt(first);
        parcel.writeInt(second);
    }
}
