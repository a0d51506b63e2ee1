/*
 * Parcels an offer's rule text, reward amount and percentage string as a string, a double and a
 * string. Both directions use with(parcel) so the calls resolve against the parcel.
 * createFromParcel names its arguments, but the reads still run in source order, so that order
 * must match writeToParcel.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Bonus(
    val offerRule: String,
    val offerRewardValue: Double,
    val rewardPercentage: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeString(offerRule)
            writeDouble(offerRewardValue)
            writeString(rewardPercentage)
        }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Bonus> {
        override fun createFromParcel(parcel: Parcel): Bonus =
            with(parcel) {
                Bonus(
                    offerRule = readString()!!,
                    offerRewardValue = readDouble(),
                    rewardPercentage = readString()!!
                )
            }

        override fun newArray(size: Int): Array<Bonus?> = arrayOfNulls(size)
    }

}
