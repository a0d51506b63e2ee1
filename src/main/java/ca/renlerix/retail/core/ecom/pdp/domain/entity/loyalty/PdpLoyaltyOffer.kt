/*
 * Holds one loyalty offer's display and activation data and flattens it into a Parcel field by
 * field. A parcel carries no field names, so writeToParcel and createFromParcel must handle the
 * same fields in the same order, and adding or reordering a property means changing both. The date
 * goes through Java serialization and the offer type through its own Parcelable creator.
 */
package ca.renlerix.retail.core.ecom.pdp.domain.entity.loyalty

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PdpLoyaltyOffer(
    val code: String,
    val endDate: Date,
    val offerShortDescription: String,
    val bonusOfferDescription: String,
    val bonusType: String,
    val activated: Boolean,
    val awardValue: String,
    val pteOfferType: OfferType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeSerializable(endDate)
        dest.writeString(offerShortDescription)
        dest.writeString(bonusOfferDescription)
        dest.writeString(bonusType)
        // Stores the Boolean as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(if (activated) 1 else 0)
        dest.writeString(awardValue)
        dest.writeParcelable(pteOfferType, flags)
    }

    companion object CREATOR : Parcelable.Creator<PdpLoyaltyOffer> {
        override fun createFromParcel(parcel: Parcel): PdpLoyaltyOffer {
            // Each !! throws NullPointerException if the parcel holds null in that slot, so every
            // string and the offer type must have been written non-null.
            return PdpLoyaltyOffer(
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readParcelable(PdpLoyaltyOffer::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PdpLoyaltyOffer?> {
            return arrayOfNulls(size)
        }
    }
}
