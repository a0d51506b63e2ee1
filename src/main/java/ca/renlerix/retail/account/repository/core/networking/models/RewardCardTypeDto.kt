/*
 * Holds a reward card's type, subtype and percentage, filled from JSON through the Gson key names
 * below, and lets the object travel in a Parcel. writeToParcel and CREATOR.createFromParcel must
 * use the same field order: type string, presence int, optional double, subtype string. Every
 * field is nullable and defaults to null, so a missing JSON key leaves a null.
 */
package ca.renlerix.retail.account.repository.core.networking.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RewardCardTypeDto(
    @SerializedName("rewardsCardType")
    val rewardsCardType: String? = null,
    @SerializedName("rewardsPercentage")
    val rewardsPercentage: Double? = null,
    @SerializedName("rewardsCardSubType")
    val rewardsCardSubType: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardCardTypeDto> = object : Parcelable.Creator<RewardCardTypeDto> {
            @Instrumented
            override fun createFromParcel(parcel: Parcel): RewardCardTypeDto {
                return RewardCardTypeDto(
                    rewardsCardType = parcel.readString(),
                    rewardsPercentage = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    rewardsCardSubType = parcel.readString()
                )
            }

            @Instrumented
            override fun newArray(size: Int): Array<RewardCardTypeDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(rewardsCardType)
            // A leading int marks whether the percentage is present.
            if (rewardsPercentage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(rewardsPercentage)
            }
            writeString(rewardsCardSubType)
        }
    }
}
