/*
 * Writes a list's size to a Parcel, then returns its iterator so the caller writes each element
 * after that count.
 */
package Na;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Iterator;

public final class ParcelListWriter {
    public static Iterator writeSizeAndGetIterator(ArrayList arrayList, Parcel parcel) {
        parcel.writeInt(arrayList.size());
        return arrayList.iterator();
    }
}
