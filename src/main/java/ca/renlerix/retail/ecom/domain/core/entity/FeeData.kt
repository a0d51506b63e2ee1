/*
 * Carries one fee's title, amount, type and disclaimer texts, read by Gson under the serialized
 * names. It is passed between Android components as a Parcel of five entries in a fixed order.
 */
package ca.renlerix.retail.ecom.domain.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import fee.FeeType

data class FeeData(


    @SerializedName("feeTitle")
    private val feeTitle: String,

    @SerializedName("feeValue")
    private val feeValue: Double,

    @SerializedName("feeType")
    private val feeType: FeeType,

    @SerializedName("feeDisclaimerTitle")
    private val feeDisclaimerTitle: String,

    @SerializedName("feeDisclaimerMessage")
    private val feeDisclaimerMessage: String

):Parcelable{

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString().let { FeeType.valueOf(it!!)},
        parcel.readString()!!,
        parcel.readString()!!

    )



    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(feeTitle)
        dest.writeDouble(feeValue)
        dest.writeString(feeType.name)
        dest.writeString(feeDisclaimerTitle)
        dest.writeString(feeDisclaimerMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeeData> {
        override fun createFromParcel(parcel: Parcel): FeeData {
            return FeeData(parcel)
        }

        override fun newArray(size: Int): Array<FeeData?> {
            return arrayOfNulls(size)
        }
    }

}
