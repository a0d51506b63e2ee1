/*
 * Parcelable state for one filter option: a fixed name, a selected flag and an integer count.
 * writeToParcel and the Parcel constructor must keep the same field order (string, then byte, then
 * int), and CREATOR rebuilds each instance through that constructor.
 */
package ca.renlerix.retail.bank.card.transactions.filter;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class FilterDataModel implements Parcelable {

    public final String name;

    /**
     * Starts false when built from a name alone.
     */
    public boolean selected;

    /**
     * Starts at zero; FilterCheckedChangeListener passes it to onItemChanged.
     */
    public int count;

    public FilterDataModel(String name) {
        this.name = name;
    }

    @Override
    public final int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeString(this.name);
        // The flag is stored as a byte, 1 for true and 0 for false; reading treats any nonzero
        // byte as true.
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeInt(count);
    }

    public FilterDataModel(Parcel parcel) {
        this.name = parcel.readString();
        this.selected = parcel.readByte() != 0;
        this.count = parcel.readInt();
    }

    public static final Creator<FilterDataModel> CREATOR = new Creator<>() {
        @Override
        public FilterDataModel createFromParcel(Parcel source) {
            return new FilterDataModel(source);
        }

        @Override
        public FilterDataModel[] newArray(int size) {
            return new FilterDataModel[size];
        }
    };
}
