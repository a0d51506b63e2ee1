/*
 * Holds a display-ready swap offer with typed fields and parcels it for transfer between Android
 * components. The fields are a Date, an enum banner, two Int counters and strings, and each kind
 * uses its own Parcel call. Because Parcel reads are positional, createFromParcel must mirror the
 * write sequence of writeToParcel exactly.
 */
package ca.renlerix.retail.loyalty.offers.domain.v3.entity.swap

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

import app.offerenums.BannerType

import java.util.Date

@Instrumented
data class SwapOffer(
    val code: String,
    val endDate: Date,
    val daysLeft: Int,
    val generalDescription: String,
    val bonusDescription: String,
    val bonusDetailedDescription: String,
    val banner: BannerType,
    val imageUrl: String,
    val badgeImageUrl: String,
    val displayBanner: String,
    val bonusOfferBusinessRule: String,
    val offerQuantity: String,
    val categoryLevel1: String,
    val awardValue: String,
    val bonusType: String,
    val trianglesValue: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        // The Date goes through Java serialization, so createFromParcel must read it with
        // readSerializable at this same position and cast it back to Date.
        dest.writeSerializable(endDate)
        dest.writeInt(daysLeft)
        dest.writeString(generalDescription)
        dest.writeString(bonusDescription)
        dest.writeString(bonusDetailedDescription)
        // Only the enum constant name is stored. If a BannerType constant is renamed, a parcel
        // written with the old name cannot be read, because valueOf throws
        // IllegalArgumentException for an unknown name.
        dest.writeString(banner.name)
        dest.writeString(imageUrl)
        dest.writeString(badgeImageUrl)
        dest.writeString(displayBanner)
        dest.writeString(bonusOfferBusinessRule)
        dest.writeString(offerQuantity)
        dest.writeString(categoryLevel1)
        dest.writeString(awardValue)
        dest.writeString(bonusType)
        dest.writeInt(trianglesValue)
    }

    companion object CREATOR: Parcelable.Creator<SwapOffer> {
        /**
         * Reads in the order writeToParcel writes: code, endDate and daysLeft, then the strings
         * and banner, with trianglesValue last. A null string fails at its !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): SwapOffer {
            return SwapOffer(
                code = parcel.readString()!!,
                endDate = parcel.readSerializable() as Date,
                daysLeft = parcel.readInt(),
                generalDescription = parcel.readString()!!,
                bonusDescription = parcel.readString()!!,
                bonusDetailedDescription = parcel.readString()!!,
                banner = BannerType.valueOf(parcel.readString()!!),
                imageUrl = parcel.readString()!!,
                badgeImageUrl = parcel.readString()!!,
                displayBanner = parcel.readString()!!,
                bonusOfferBusinessRule = parcel.readString()!!,
                offerQuantity = parcel.readString()!!,
                categoryLevel1 = parcel.readString()!!,
                awardValue = parcel.readString()!!,
                bonusType = parcel.readString()!!,
                trianglesValue = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SwapOffer?> {
            return arrayOfNulls(size)
        }
    }
}
