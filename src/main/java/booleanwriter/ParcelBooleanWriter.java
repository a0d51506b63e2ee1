package booleanwriter;

import android.os.Parcel;

public final class ParcelBooleanWriter {

    /** Writes the int, then the flag as 1 or 0; a null flag fails on unboxing. */
    public static void writeIntAndBoolean(Parcel parcel, int integer, Boolean value) {
        parcel.writeInt(integer);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBoolean(Parcel parcel, int integer, Boolean value) {
        writeIntAndBoolean(parcel, integer, value);
    }
}
