/*
 * Holds four triangle benefit figures as non-null doubles, written and read as four consecutive
 * doubles with no presence markers, since none of them can be null.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TriangleBenefits(
    val tsRewardsBaseLoyalty: Double,
    val tsRewardsBaseLoyaltyValue: Double,
    val tsTriangleMastercardBenefits: Double,
    val tsTriangleMastercardBenefitsValue: Double
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The CREATOR passes doubles positionally to the constructor, so reordering these writes
        // without reordering the reads would silently swap fields after a round trip.
        parcel.writeDouble(tsRewardsBaseLoyalty)
        parcel.writeDouble(tsRewardsBaseLoyaltyValue)
        parcel.writeDouble(tsTriangleMastercardBenefits)
        parcel.writeDouble(tsTriangleMastercardBenefitsValue)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TriangleBenefits> {
        override fun createFromParcel(parcelIn: Parcel): TriangleBenefits {
            return TriangleBenefits(
                parcelIn.readDouble(),
                parcelIn.readDouble(),
                parcelIn.readDouble(),
                parcelIn.readDouble()
            )
        }

        override fun newArray(size: Int): Array<TriangleBenefits?> {
            return arrayOfNulls(size)
        }
    }
}
