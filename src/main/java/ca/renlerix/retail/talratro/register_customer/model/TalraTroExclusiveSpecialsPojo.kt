/*
 * Carries an integer icon plus an optional title and button label, and implements Parcelable so
 * the three can be passed in a Bundle or Intent. writeToParcel writes the int and then the two
 * strings, and the Parcel constructor reads them back in that same order, so a field added to one
 * must be added to the other at the same position.
 */
package ca.renlerix.retail.talratro.register_customer.model

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TalraTroExclusiveSpecialsPojo(
    var icon : Int = 0,
    var exclusiveSpecialsTitle : String? = null,
    var exclusiveSpecialsBtnName : String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(icon)
        dest.writeString(exclusiveSpecialsTitle)
        dest.writeString(exclusiveSpecialsBtnName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TalraTroExclusiveSpecialsPojo> {
        override fun createFromParcel(parcel: Parcel): TalraTroExclusiveSpecialsPojo {
            return TalraTroExclusiveSpecialsPojo(parcel)
        }

        override fun newArray(size: Int): Array<TalraTroExclusiveSpecialsPojo?> {
            return arrayOfNulls(size)
        }
    }
}
