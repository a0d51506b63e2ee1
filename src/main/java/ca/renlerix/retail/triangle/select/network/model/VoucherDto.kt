/*
 * Describes a voucher as Gson reads it from JSON, and @SerializedName maps keys such as number and
 * pin onto voucherNumber and voucherPin. The same object can also travel through an Android
 * Parcel. writeToParcel emits the balance, number, expiry, nested gift product and PIN, and
 * createFromParcel reads them in that exact order.
 */
package ca.renlerix.retail.triangle.select.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Contains the details of a voucher. */
data class VoucherDto(
        /** Balance of the voucher */
        @SerializedName("currentBalance")
        val currentBalance: Double,
        /** Voucher number */
        @SerializedName("number")
        val voucherNumber: String,
        /** Expiry date of the voucher */
        @SerializedName("expiryDate")
        val expiryDate: String,
        /** Gift product of the voucher */
        @SerializedName("giftProduct")
        val giftProduct: GiftProductDto,
        /** Voucher PIN */
        @SerializedName("pin")
        val voucherPin: String
    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VoucherDto> {
        override fun createFromParcel(parcel: Parcel): VoucherDto {
            return parcel.run {
                VoucherDto(
                    readDouble(),
                    readString()!!,
                    readString()!!,
                    GiftProductDto.CREATOR.createFromParcel(this),
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<VoucherDto>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(currentBalance)
        dest.writeString(voucherNumber)
        dest.writeString(expiryDate)
        giftProduct.writeToParcel(dest, flags)
        dest.writeString(voucherPin)
    }
}
