/*
 * Carries one card offer across Android parcels. writeToParcel flattens the seven fields in a
 * fixed order, and OfferCreator, exposed through CREATOR, reads them back in that same order. The
 * nullable Int and Double each sit behind an int flag, where 0 means absent, so the writer and the
 * reader must keep the same sequence of flags, values and strings.
 */
package ca.renlerix.retail.bank.card.transactions.networking.offers.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented
import app.payment.model.ParcelWriter
import app.parcel2.ParcelIntegerWriter

@Instrumented
data class BankCardOffer(
        val offerType: String?,
        val offerExpiryDate: String?,
        val creditLimitOffer: Int?,
        val promoCode: String?,
        val offerCode: String?,
        val offerAmt: Double?,
        val transientRef: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerType)
        dest.writeString(offerExpiryDate)
        // OfferCreator reads a nonzero int here and then the value. A null writes only 0, so with
        // no credit limit the next read is already promoCode.
        if (creditLimitOffer != null) {
            ParcelIntegerWriter.writeIntPair(dest, 1, creditLimitOffer)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(promoCode)
        dest.writeString(offerCode)
        if (offerAmt != null) {
            ParcelWriter.writeIntAndDouble(dest, 1, offerAmt)
        } else {
            dest.writeInt(0)
        }
        // transientRef is non-null, and the creator's !! throws if this slot reads back as null.
        dest.writeString(transientRef)
    }

    @Instrumented
    class OfferCreator : Parcelable.Creator<BankCardOffer> {
        override fun createFromParcel(parcel: Parcel): BankCardOffer {
            return BankCardOffer(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readDouble() else null,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BankCardOffer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankCardOffer> = OfferCreator()
    }
}
