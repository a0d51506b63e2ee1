/*
 * Carries an int icon and four optional texts for an external benefit detail, and can be passed
 * through an Android Parcel. writeToParcel and createFromParcel must stay in step: the int goes
 * first, then the four strings in declaration order, so adding, removing or reordering a field
 * means changing both.
 */
package ca.renlerix.retail.benefits.external_benefits_pojo

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ExternalBenefitsDetailPojo(
    val iconBenefitsExternal: Int,
    val benefitsTitleExternal: String?,
    val benefitsSubTitleExternal: String?,
    val benefitsDescriptionExternal: String?,
    val benefitsSubDescriptionExternal: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconBenefitsExternal)
        parcel.writeString(benefitsTitleExternal)
        parcel.writeString(benefitsSubTitleExternal)
        parcel.writeString(benefitsDescriptionExternal)
        parcel.writeString(benefitsSubDescriptionExternal)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExternalBenefitsDetailPojo> {
        /**
         * A string written as null reads back as null, which the nullable fields accept.
         */
        override fun createFromParcel(parcel: Parcel): ExternalBenefitsDetailPojo =
            ExternalBenefitsDetailPojo(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<ExternalBenefitsDetailPojo?> =
            arrayOfNulls(size)
    }
}
