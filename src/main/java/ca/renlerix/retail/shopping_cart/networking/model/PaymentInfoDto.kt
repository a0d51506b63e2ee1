/*
 * Holds a cart's payment details, read from JSON by Gson: two PriceDto amounts, an optional
 * billing address, two optional Boolean flags and several card and loyalty strings. writeToParcel
 * emits them in a fixed sequence and createFromParcel consumes that same sequence, so the two
 * methods must change together. The nested address and each nullable Boolean are preceded by an
 * int marker, while the PriceDto values and strings rely on Parcel's own null handling.
 */
package ca.renlerix.retail.shopping_cart.networking.model

import android.os.Parcel
import android.os.Parcelable

import ca.renlerix.retail.ecom.data.core.model.PriceDto

import com.google.gson.annotations.SerializedName

data class PaymentInfoDto(
    @SerializedName("redeemCTAmount")
    val redeemCTAmount: PriceDto?,
    @SerializedName("maxAllowableCTMoneyToRedeem")
    val maxAllowableCTMoneyToRedeem: PriceDto?,
    @SerializedName("billingAddress")
    val billingAddress: PaymentBillingAddressDto?,
    @SerializedName("isLoyaltyRedemptionEnabled")
    val isLoyaltyRedemptionEnabled: Boolean?,
    @SerializedName("redeemCTMoney")
    val redeemCTMoney: Boolean?,
    @SerializedName("loyaltyCardNumber")
    val loyaltyCardNumber: String?,
    @SerializedName("maskedCardNumber")
    val maskedCardNumber: String?,
    @SerializedName("expiryMonth")
    val expiryMonth: String?,
    @SerializedName("expiryYear")
    val expiryYear: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both PriceDto values go through writeParcelable, which accepts null and tags the class,
        // and are matched by readParcelable with this class's loader.
        dest.writeParcelable(redeemCTAmount, flags)
        dest.writeParcelable(maxAllowableCTMoneyToRedeem, flags)
        // A leading 0/1 marks whether each nullable value follows
        if (billingAddress == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The address is written inline after its marker with no class tag, so the reader
            // calls PaymentBillingAddressDto.CREATOR directly once it sees a 1.
            billingAddress.writeToParcel(dest, flags)
        }
        if (isLoyaltyRedemptionEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isLoyaltyRedemptionEnabled) 1 else 0)
        }
        if (redeemCTMoney == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (redeemCTMoney) 1 else 0)
        }
        dest.writeString(loyaltyCardNumber)
        dest.writeString(maskedCardNumber)
        dest.writeString(expiryMonth)
        dest.writeString(expiryYear)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfoDto> =
            object : Parcelable.Creator<PaymentInfoDto> {
                override fun createFromParcel(parcel: Parcel): PaymentInfoDto =
                    PaymentInfoDto(
                        redeemCTAmount = parcel.readParcelable(PaymentInfoDto::class.java.classLoader),
                        maxAllowableCTMoneyToRedeem = parcel.readParcelable(PaymentInfoDto::class.java.classLoader),
                        billingAddress = if (parcel.readInt() == 0) null else PaymentBillingAddressDto.CREATOR.createFromParcel(parcel),
                        isLoyaltyRedemptionEnabled = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        redeemCTMoney = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        loyaltyCardNumber = parcel.readString(),
                        maskedCardNumber = parcel.readString(),
                        expiryMonth = parcel.readString(),
                        expiryYear = parcel.readString()
                    )

                override fun newArray(size: Int): Array<PaymentInfoDto?> = arrayOfNulls(size)
            }
    }
}
