/*
 * Holds an int icon plus title, description and analytics event name for an external benefit, and
 * flattens it to and from a Parcel. The read order in createFromParcel mirrors writeToParcel field
 * by field, so any field change must be made in both places or values shift into the wrong
 * properties.
 */
package ca.renlerix.retail.benefits.external_benefits_pojo

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ExternalBenefitsPojo(
    val icon: Int,
    val title: String?,
    val description: String?,
    val analyticsEvent: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(icon)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(analyticsEvent)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExternalBenefitsPojo> {
        override fun createFromParcel(parcel: Parcel): ExternalBenefitsPojo =
            ExternalBenefitsPojo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<ExternalBenefitsPojo?> =
            arrayOfNulls(size)
    }
}
