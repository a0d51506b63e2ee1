/*
 * Models a subscription that Gson builds from JSON, together with its payment cards, and flattens
 * it into a Parcel by hand. Booleans are written as 1 or 0, the card list as a count followed by
 * each card inline, and the nullable paymentFailure as a flag plus a value. The creator must read
 * every value in the order it was written, or each later field reads from the wrong position.
 */
package ca.renlerix.retail.triangle.select.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SubscriptionDto(
    @SerializedName("lmsProfileId")
    private val lmsProfileId: String,
    @SerializedName("autoRenewal")
    private val renewalStatus: Boolean,
    @SerializedName("refundAmount")
    private val refundAmount: Double,
    @SerializedName("renewalDate")
    private val renewalDate: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("showRenewalSettings")
    private val showRenewalSettings: Boolean,
    @SerializedName("excludeFromRenewalPopUp")
    private val excludeFromRenewalPopUp: Boolean,
    @SerializedName("paymentInfos")
    private val paymentInfos: List<SubscriptionPaymentInfo>,
    @SerializedName("renewalPaymentStatus")
    val renewalPaymentStatus: String?,
    @SerializedName("paymentFailure")
    val paymentFailure: Boolean?
) : Parcelable {

    /**
     * Exposes the private renewalStatus, which Gson fills from the JSON key autoRenewal.
     */
    fun isAutoRenewal(): Boolean = renewalStatus

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(lmsProfileId)
            writeInt(if (renewalStatus) 1 else 0)
            writeDouble(refundAmount)
            writeString(renewalDate)
            writeString(status)
            writeInt(if (showRenewalSettings) 1 else 0)
            writeInt(if (excludeFromRenewalPopUp) 1 else 0)
            // Cards go out as a count and then each card's fields, with no type header. Reading
            // them back therefore needs this count and SubscriptionPaymentInfo.CREATOR; two cards
            // write 2 followed by six values each.
            writeInt(paymentInfos.size)
            paymentInfos.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(renewalPaymentStatus)
            // A present value writes a 1 flag and then the boolean, while null writes only 0. So
            // false gives 1, 0 and null gives 0.
            paymentFailure?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionDto> = SubscriptionDtoCreator()
    }

    class SubscriptionDtoCreator : Parcelable.Creator<SubscriptionDto> {
        override fun createFromParcel(parcel: Parcel): SubscriptionDto {
            return parcel.run {
                SubscriptionDto(
                    readString()!!,
                    readInt() != 0,
                    readDouble(),
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readInt() != 0,
                    arrayListOf<SubscriptionPaymentInfo>().apply {
                        val size = readInt()
                        if (size != 0) {
                            repeat(size) {
                                add(SubscriptionPaymentInfo.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    readString(),
                    when (readInt()) {
                        // A 0 flag means nothing follows, and any other flag reads one more int as
                        // the boolean.
                        0 -> null
                        else -> readInt() != 0
                    }
                )
            }
        }


        override fun newArray(size: Int): Array<SubscriptionDto?> {
            return arrayOfNulls(size)
        }
    }

}
