/*
 * Moves one benefit's icon id, three optional texts and a required analytics event name across a
 * Parcel. writeToParcel and createFromParcel must keep the same order: an int followed by four
 * strings.
 */
package ca.renlerix.retail.benefits

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class BenefitsPojo(
    val icon: Int,
    val title: String?,
    val description: String?,
    val banner: String?,
    val analyticsEvent: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BenefitsPojo> {
        override fun createFromParcel(parcel: Parcel): BenefitsPojo {
            // Reads fields in the order writeToParcel wrote them; the last string is non-null
            // here, so a null in that slot throws NullPointerException.
            return BenefitsPojo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<BenefitsPojo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(banner)
        parcel.writeString(analyticsEvent)
    }

    override fun describeContents(): Int {
        return 0
    }
}
