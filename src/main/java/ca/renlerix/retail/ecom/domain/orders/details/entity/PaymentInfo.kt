/*
 * Holds an order's payment details, including the card, billing address and loyalty redemption,
 * and parcels them in a fixed order that createFromParcel mirrors. Nullable strings rely on
 * writeString and readString carrying null themselves. The nullable cardType gets an explicit 1 or
 * 0 presence flag before its content.
 */
package ca.renlerix.retail.ecom.domain.orders.details.entity

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.common.domain.address.entity.Address
import ca.renlerix.retail.ecom.domain.core.entity.Price

data class PaymentInfo(
    val cardInfo: CardInfo,
    val billingAddress: Address,
    val redeemCTAmount: Price,
    val loyaltyCartNumber: String,
    val financingSelected: String?,
    val cardType: CardType?,
    val maskedCardNumber: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val redeemCTMoney: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            cardInfo.writeToParcel(parcel, flags)
            // Unlike the inline nested writes, writeParcelable also records the object's class
            // name, so the reader must use readParcelable with a class loader that can find
            // Address.
            writeParcelable(billingAddress, flags)
            redeemCTAmount.writeToParcel(parcel, flags)
            writeString(loyaltyCartNumber)
            writeString(financingSelected)
            // The flag lets the reader tell a missing card type from one whose content follows;
            // for a null cardType only the 0 is written.
            if (cardType != null) {
                writeInt(1)
                cardType.writeToParcel(parcel, flags)
            } else {
                writeInt(0)
            }
            writeString(maskedCardNumber)
            writeString(expiryMonth)
            writeString(expiryYear)
            writeInt(if (redeemCTMoney) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            return with(parcel) {
                PaymentInfo(
                    cardInfo = CardInfo.CREATOR.createFromParcel(parcel),
                    billingAddress = readParcelable<Address>(PaymentInfo::class.java.classLoader)!!,
                    redeemCTAmount = Price.CREATOR.createFromParcel(parcel),
                    loyaltyCartNumber = readString()!!,
                    financingSelected = readString(),
                    cardType = if (readInt() == 0) null else CardType.CREATOR.createFromParcel(parcel),
                    maskedCardNumber = readString(),
                    expiryMonth = readString(),
                    expiryYear = readString(),
                    redeemCTMoney = if (readInt() == 0) false else true
                )
            }
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
