/*
 * Enum of the two offer categories, each holding a string resource id for its title, and
 * parcelable by ordinal so it can travel in a Bundle or Intent.
 */
package ca.renlerix.retail.cttoffers.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public enum OfferType implements Parcelable {

    ALL_OFFER(R.string.triangle_loyalty_offers_new_offers_title), ACTIVATED(R.string.triangle_loyalty_offers_activated_offers_title);

    @StringRes
    private final int name;

    OfferType(@StringRes int name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents mask is zero.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        out.writeInt(ordinal());
    }

    @StringRes
    public int getName() {
        return name;
    }

    public static final Parcelable.Creator<OfferType> CREATOR = new Parcelable.Creator<OfferType>() {

        @Override
        public OfferType createFromParcel(Parcel in) {
            // Reads back the ordinal written by writeToParcel, so reordering the constants changes
            // what a stored parcel decodes to; an out-of-range int throws
            // ArrayIndexOutOfBoundsException.
            return OfferType.values()[in.readInt()];
        }

        @NonNull
        @Override
        public OfferType[] newArray(int size) {
            return new OfferType[size];
        }
    };

}
