/*
 * Holds one weekly loyalty offer as an immutable value that can cross Android Parcel boundaries.
 * writeToParcel writes all seventeen properties in declaration order, with enums as their names
 * and the date as a Serializable. CREATOR reads them back in that same order and rebuilds the
 * enums with valueOf. copyWithStatus builds a new offer with only the status replaced.
 */
package ca.renlerix.retail.loyalty.offers.domain.v3.entity.weekly

import app.offerenums.BannerType
import app.offers.status.OfferActivationRequiredStatus as OfferFlag
import app.offerlist.OfferStatus
import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
data class WeeklyOffer(
    val code: String,
    val endDate: Date,
    val daysLeft: Int,
    val offerShortDescription: String,
    val bonusDescription: String,
    val bonusOfferDescription: String,
    val bonusDetailedDescription: String,
    val banner: BannerType,
    val swappableFlag: String,
    val imageUrl: String,
    val badgeImageUrl: String,
    val bonusType: String,
    val displayBanner: String,
    val weeklyOfferStatus: OfferStatus,
    val categoryLevel1: String,
    val awardValue: String,
    val offerActivationRequiredStatus: OfferFlag
) : Parcelable {
    companion object {
        @JvmStatic
        fun copyWithStatus(offer: WeeklyOffer, weeklyOfferStatus: OfferStatus) = WeeklyOffer(
            offer.code,
            offer.endDate,
            offer.daysLeft,
            offer.offerShortDescription,
            offer.bonusDescription,
            offer.bonusOfferDescription,
            offer.bonusDetailedDescription,
            offer.banner,
            offer.swappableFlag,
            offer.imageUrl,
            offer.badgeImageUrl,
            offer.bonusType,
            offer.displayBanner,
            weeklyOfferStatus,
            offer.categoryLevel1,
            offer.awardValue,
            offer.offerActivationRequiredStatus
        )

        @JvmField
        val CREATOR: Parcelable.Creator<WeeklyOffer> = object : Parcelable.Creator<WeeklyOffer> {
            override fun createFromParcel(parcel: Parcel): WeeklyOffer {
                // Each read must match the writeToParcel order exactly, or values shift into the
                // wrong properties. The !! throws if a string comes back null, and valueOf throws
                // IllegalArgumentException if a stored enum name no longer exists.
                return WeeklyOffer(
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    BannerType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    OfferStatus.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    OfferFlag.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<WeeklyOffer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The write order is the contract with createFromParcel, so adding or reordering a property
     * means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeSerializable(endDate)
        parcel.writeInt(daysLeft)
        parcel.writeString(offerShortDescription)
        parcel.writeString(bonusDescription)
        parcel.writeString(bonusOfferDescription)
        parcel.writeString(bonusDetailedDescription)
        // Enums are written by name so that createFromParcel can restore them with valueOf.
        parcel.writeString(banner.name)
        parcel.writeString(swappableFlag)
        parcel.writeString(imageUrl)
        parcel.writeString(badgeImageUrl)
        parcel.writeString(bonusType)
        parcel.writeString(displayBanner)
        parcel.writeString(weeklyOfferStatus.name)
        parcel.writeString(categoryLevel1)
        parcel.writeString(awardValue)
        parcel.writeString(offerActivationRequiredStatus.name)
    }

    /**
     * None of the properties are file descriptors, so there are no special contents to report.
     */
    override fun describeContents() = 0

}
