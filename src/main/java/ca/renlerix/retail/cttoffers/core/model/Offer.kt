/*
 * Immutable model of a loyalty offer that can be passed through an Android Parcel. Several
 * description and image properties are nullable, and it also carries an OfferStatus and an
 * OfferActivationRequiredStatus. equals, hashCode and toString cover all fifteen constructor
 * properties but not the derived imageUri. writeToParcel stores the properties in constructor
 * order, writing the two enums by their constant names. OfferCreator, exposed through CREATOR,
 * reads them back in the same order and turns the names back into enums. The write and read
 * sequences must change together.
 */
package ca.renlerix.retail.cttoffers.core.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Date
import app.offers.status.OfferActivationRequiredStatus
import app.offerlist.OfferStatus

@Instrumented
class Offer(
        val code: String,
        val endDate: Date,
        val daysLeft: Int,
        val offerShortDescription: String?,
        val bonusOfferDescription: String?,
        val bonusDescription: String,
        val bonusDetailedDescription: String?,
        val banner: String,
        val swappableFlag: String, // replace with domain enum/sealed class/value class?
        val imageUrl: String?,
        val badgeImageUrl: String?,
        val bonusType: String?,
        val displayBanner: String,

        val offerStatus: OfferStatus,
        val offerActivationRequiredStatus: OfferActivationRequiredStatus
) : Parcelable {

        /**
         * Derived on every access and kept out of equals and hashCode. A null or empty imageUrl
         * gives Uri.EMPTY, and any other value is handed to Uri.parse. For example, an imageUrl of
         * "" yields Uri.EMPTY rather than a parsed empty Uri.
         */
        val imageUri: Uri
                get() {
                        val url = imageUrl
                        return if (url.isNullOrEmpty()) {
                                Uri.EMPTY
                        } else {
                                Uri.parse(url)
                        }
                }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Checks identity first, then compares all fifteen properties. Nullable properties are
         * compared with ==, so two nulls count as equal, while a null and a non-null value do not.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Offer) return false

                if (code != other.code) return false
                if (endDate != other.endDate) return false
                if (daysLeft != other.daysLeft) return false
                if (offerShortDescription != other.offerShortDescription) return false
                if (bonusOfferDescription != other.bonusOfferDescription) return false
                if (bonusDescription != other.bonusDescription) return false
                if (bonusDetailedDescription != other.bonusDetailedDescription) return false
                if (banner != other.banner) return false
                if (swappableFlag != other.swappableFlag) return false
                if (imageUrl != other.imageUrl) return false
                if (badgeImageUrl != other.badgeImageUrl) return false
                if (bonusType != other.bonusType) return false
                if (displayBanner != other.displayBanner) return false
                if (offerStatus != other.offerStatus) return false
                if (offerActivationRequiredStatus != other.offerActivationRequiredStatus) return false

                return true
        }

        /**
         * Folds the property hashes together with a multiplier of 31, in the same order as equals,
         * and each null property adds 0. The two enum hashes come from object identity, so the
         * result can differ between processes and is only meaningful within one run.
         */
        override fun hashCode(): Int {
                var result = code.hashCode()
                result = 31 * result + endDate.hashCode()
                result = 31 * result + daysLeft
                result = 31 * result + (offerShortDescription?.hashCode() ?: 0)
                result = 31 * result + (bonusOfferDescription?.hashCode() ?: 0)
                result = 31 * result + bonusDescription.hashCode()
                result = 31 * result + (bonusDetailedDescription?.hashCode() ?: 0)
                result = 31 * result + banner.hashCode()
                result = 31 * result + swappableFlag.hashCode()
                result = 31 * result + (imageUrl?.hashCode() ?: 0)
                result = 31 * result + (badgeImageUrl?.hashCode() ?: 0)
                result = 31 * result + (bonusType?.hashCode() ?: 0)
                result = 31 * result + displayBanner.hashCode()
                result = 31 * result + offerStatus.hashCode()
                result = 31 * result + offerActivationRequiredStatus.hashCode()
                return result
        }

        override fun toString(): String {
                return "Offer(" +
                        "code=$code, " +
                        "endDate=$endDate, " +
                        "daysLeft=$daysLeft, " +
                        "offerShortDescription=$offerShortDescription, " +
                        "bonusOfferDescription=$bonusOfferDescription, " +
                        "bonusDescription=$bonusDescription, " +
                        "bonusDetailedDescription=$bonusDetailedDescription, " +
                        "banner=$banner, " +
                        "swappableFlag=$swappableFlag, " +
                        "imageUrl=$imageUrl, " +
                        "badgeImageUrl=$badgeImageUrl, " +
                        "bonusType=$bonusType, " +
                        "displayBanner=$displayBanner, " +
                        "offerStatus=$offerStatus, " +
                        "offerActivationRequiredStatus=$offerActivationRequiredStatus" +
                        ")"
        }

        /**
         * The order here is the contract with OfferCreator. Nullable strings may be written as
         * null, but the reader treats code, bonusDescription, banner, swappableFlag and
         * displayBanner as required.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.let {
                        it.writeString(code)
                        it.writeSerializable(endDate)
                        it.writeInt(daysLeft)
                        it.writeString(offerShortDescription)
                        it.writeString(bonusOfferDescription)
                        it.writeString(bonusDescription)
                        it.writeString(bonusDetailedDescription)
                        it.writeString(banner)
                        it.writeString(swappableFlag)
                        it.writeString(imageUrl)
                        it.writeString(badgeImageUrl)
                        it.writeString(bonusType)
                        it.writeString(displayBanner)
                        // The enums travel as their constant names. Renaming a constant makes
                        // valueOf throw an IllegalArgumentException for any parcel that still
                        // carries the old name.
                        it.writeString(offerStatus.name)
                        it.writeString(offerActivationRequiredStatus.name)
                }
        }

        class OfferCreator : Parcelable.Creator<Offer> {
                override fun createFromParcel(source: Parcel): Offer = source.run {
                        // Reads the values back in the same order they were written. The nullable
                        // properties are read without !!, while required strings and the two enum
                        // names use !!, so a null in those positions throws a
                        // NullPointerException.
                        Offer(
                                readString()!!,
                                readSerializable() as Date,
                                readInt(),
                                readString(),
                                readString(),
                                readString()!!,
                                readString(),
                                readString()!!,
                                readString()!!,
                                readString(),
                                readString(),
                                readString(),
                                readString()!!,
                                OfferStatus.valueOf(readString()!!),
                                OfferActivationRequiredStatus.valueOf(readString()!!)
                        )
                }

                /**
                 * Returns an array of the requested size filled with nulls, for the platform to
                 * fill.
                 */
                override fun newArray(size: Int): Array<Offer?>? = arrayOfNulls(size)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Offer> = OfferCreator()
        }
}
