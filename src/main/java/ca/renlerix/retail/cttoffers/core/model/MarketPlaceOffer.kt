/*
 * Immutable model of a marketplace offer that can be passed through an Android Parcel. equals,
 * hashCode and toString each cover all fourteen constructor properties. writeToParcel writes those
 * properties in constructor order, and MarketPlaceOfferCreator, exposed through CREATOR, reads
 * them back in the same order. Adding, removing or reordering a property means changing the write
 * sequence and the read sequence together, or values land in the wrong fields.
 */
package ca.renlerix.retail.cttoffers.core.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date

@Instrumented
class MarketPlaceOffer(
        val code: String,
        val endDate: Date,
        val daysLeft: Int,
        val generalDescription: String,
        val bonusDescription: String,
        val bonusDetailedDescription: String,
        val banner: String,
        val imageUrl: String,
        val badgeImageUrl: String,
        val displayBanner: String,
        val bonusOfferBusinessRule: String,

        val offerQuantity: String,
        val categoryLevel1: String?,
        val trianglesValue: Int
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Checks identity first, then compares every property. categoryLevel1 is compared with ==, so
     * two null categories count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketPlaceOffer) return false

        if (code != other.code) return false
        if (endDate != other.endDate) return false
        if (daysLeft != other.daysLeft) return false
        if (generalDescription != other.generalDescription) return false
        if (bonusDescription != other.bonusDescription) return false
        if (bonusDetailedDescription != other.bonusDetailedDescription) return false
        if (banner != other.banner) return false
        if (imageUrl != other.imageUrl) return false
        if (badgeImageUrl != other.badgeImageUrl) return false
        if (displayBanner != other.displayBanner) return false
        if (bonusOfferBusinessRule != other.bonusOfferBusinessRule) return false
        if (offerQuantity != other.offerQuantity) return false
        if (categoryLevel1 != other.categoryLevel1) return false
        if (trianglesValue != other.trianglesValue) return false

        return true
    }

    /**
     * Combines the property hashes with the usual multiplier of 31, in the same order as equals.
     * daysLeft is added as its raw Int, and a null categoryLevel1 adds 0. For example, with a null
     * category the step is 31 * result + 0.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + endDate.hashCode()
        result = 31 * result + daysLeft
        result = 31 * result + generalDescription.hashCode()
        result = 31 * result + bonusDescription.hashCode()
        result = 31 * result + bonusDetailedDescription.hashCode()
        result = 31 * result + banner.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + badgeImageUrl.hashCode()
        result = 31 * result + displayBanner.hashCode()
        result = 31 * result + bonusOfferBusinessRule.hashCode()
        result = 31 * result + offerQuantity.hashCode()
        result = 31 * result + (categoryLevel1?.hashCode() ?: 0)
        result = 31 * result + trianglesValue.hashCode()

        return result
    }

    override fun toString(): String {
        return "MarketPlaceOffer(code=$code, " +
                "endDate=$endDate, " +
                "daysLeft=$daysLeft, " +
                "generalDescription=$generalDescription, " +
                "bonusDescription=$bonusDescription, " +
                "bonusDetailedDescription=$bonusDetailedDescription, " +
                "banner=$banner, " +
                "imageUrl=$imageUrl, " +
                "badgeImageUrl=$badgeImageUrl, " +
                "displayBanner=$displayBanner, " +
                "bonusOfferBusinessRule=$bonusOfferBusinessRule, " +
                "offerQuantity=$offerQuantity, " +
                "categoryLevel1=$categoryLevel1, " +
                "trianglesValue=$trianglesValue)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(code)
            // endDate goes in as a Serializable, so the reading side must use readSerializable and
            // cast the result back to Date.
            writeSerializable(endDate)
            writeInt(daysLeft)
            writeString(generalDescription)
            writeString(bonusDescription)
            writeString(bonusDetailedDescription)
            writeString(banner)
            writeString(imageUrl)
            writeString(badgeImageUrl)
            writeString(displayBanner)
            writeString(bonusOfferBusinessRule)
            writeString(offerQuantity)
            // categoryLevel1 is the only property that may be written as null.
            writeString(categoryLevel1)
            writeInt(trianglesValue)
        }
    }

    /**
     * Rebuilds an offer by reading values in exactly the order writeToParcel wrote them.
     */
    class MarketPlaceOfferCreator : Parcelable.Creator<MarketPlaceOffer> {
        /**
         * Every string except categoryLevel1 is read with !!, so a null in any other position
         * throws a NullPointerException. If the value read for endDate is not a Date, the cast
         * throws a ClassCastException.
         */
        override fun createFromParcel(source: Parcel): MarketPlaceOffer = source.run {
            MarketPlaceOffer(
                readString()!!,
                readSerializable() as Date,
                readInt(),
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString(),
                readInt()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the platform to fill.
         */
        override fun newArray(size: Int): Array<MarketPlaceOffer?>? = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MarketPlaceOffer> = MarketPlaceOfferCreator()
    }
}
