/*
 * Holds an offer's dates, descriptions, images and status so it can be passed between Android
 * components as a Parcelable. writeToParcel writes every field in declaration order, and the
 * CREATOR companion reads them back in that same order to rebuild the instance.
 */
package ca.renlerix.retail.offers.core.model

import app.offers.status.OfferActivationRequiredStatus
import app.offerlist.OfferStatus

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class Offer(
    val code: String,
    val endDate: Date,
    val daysLeft: Int,
    val offerShortDescription: String?,
    val bonusDescription: String,
    val bonusOfferDescription: String?,
    val bonusDetailedDescription: String,
    val banner: String?,
    val swappableFlag: String?,
    val imageUrl: String?,
    val badgeImageUrl: String?,
    val bonusType: String?,
    val displayBanner: String?,
    val offerStatus: OfferStatus,
    val offerActivationRequiredStatus: OfferActivationRequiredStatus
): Parcelable {

    /**
     * Writes must match the reads in createFromParcel one for one, because a field moved or added
     * on only one side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(code)
        // The date travels as a Serializable and is cast back to Date when it is read.
        writeSerializable(endDate)
        writeInt(daysLeft)
        writeString(offerShortDescription)
        writeString(bonusDescription)
        writeString(bonusOfferDescription)
        writeString(bonusDetailedDescription)
        writeString(banner)
        writeString(swappableFlag)
        writeString(imageUrl)
        writeString(badgeImageUrl)
        writeString(bonusType)
        writeString(displayBanner)
        // Enums travel by name and are restored with valueOf, which throws
        // IllegalArgumentException for an unknown name.
        writeString(offerStatus.name)
        writeString(offerActivationRequiredStatus.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Offer> {
        /**
         * Non-null string fields are read with !!, so a null value in those positions throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): Offer = with(parcel) {
            Offer(
                readString()!!,
                readSerializable() as Date,
                readInt(),
                readString(),
                readString()!!,
                readString(),
                readString()!!,
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                OfferStatus.valueOf(readString()!!),
                OfferActivationRequiredStatus.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }
}
