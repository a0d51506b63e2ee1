/*
 * Writes an int then the unboxed Double to a Parcel; null throws.
 */
package app.payment.model;

import android.os.Parcel;

public final class ParcelWriter {
    public static void writeIntAndDouble(Parcel parcel, int integer, Double value) {
        parcel.writeInt(integer);
        parcel.writeDouble(value);
    }
}
