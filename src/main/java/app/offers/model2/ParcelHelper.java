package app.offers.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelHelper {

    // Adds one item created from the parcel to the list and returns the sum of both counters.
    public static int readItemFromParcel(Parcelable.Creator creator, Parcel parcel, ArrayList list, int index, int step) {
        // Consumes one item from the parcel and appends it, once per call.
        list.add(creator.createFromParcel(parcel));
        // Plain int addition, so counters near Integer.MAX_VALUE wrap to a negative result.
        return index + step;
    }
}
