/*
 * Request body for a transaction-history query. Gson sends it under the SerializedName keys, so
 * language goes out as "lang". It is also parcelable, so it can be passed between Android
 * components. All five values, including page size and page number, are strings, and the private
 * fields are read only by these serializers.
 */
package ca.renlerix.retail.loyalty.transactions.networking.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TransactionHistoryBodyDto(
    @SerializedName("startDate")
    private val startDate: String,
    @SerializedName("endDate")
    private val endDate: String,
    @SerializedName("resultsPerPage")
    private val resultsPerPage: String,
    @SerializedName("pageNumber")
    private val pageNumber: String,
    @SerializedName("lang")
    private val language: String
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, since a Parcel holds no field
     * names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(resultsPerPage)
        parcel.writeString(pageNumber)
        parcel.writeString(language)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionHistoryBodyDto> {

        /**
         * Each !! throws if the parcel held a null string where a non-null field is expected.
         */
        override fun createFromParcel(parcel: Parcel): TransactionHistoryBodyDto {
            return TransactionHistoryBodyDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TransactionHistoryBodyDto?> {
            return arrayOfNulls(size)
        }
    }
}
