/*
 * Holds a cardholder's personal, employment and contact details, filled from JSON through the
 * serialized names and passed between Android components as a Parcelable. writeToParcel writes the
 * ten strings and the income in declaration order, then the nested address, then a telephone count
 * followed by each telephone, and CardholderDtoCreator reads them back in exactly that order.
 * Adding, removing or reordering a field means changing both sides together, or later values are
 * read from the wrong positions.
 */
package ca.renlerix.bank.employment_info.repository.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Cardholder information dto
 * @param fullName cardholder full name
 * @param monthlyIncome cardholder monthly income
 */
@Instrumented
data class RetrieveCardholderDto(
        @SerializedName("fullName") val fullName: String,
        @SerializedName("accountRelationship") val accountRelationship: String,
        @SerializedName("employmentStatus") val employmentStatus: String,
        @SerializedName("jobCategory") val jobCategory: String,
        @SerializedName("jobDescription") val jobDescription: String,
        @SerializedName("employerName") val employerName: String,
        @SerializedName("monthlyIncome") val monthlyIncome: Int,
        @SerializedName("lastCardRequestDate") val lastCardRequestDate: String,
        @SerializedName("employerCity") val employerCity: String,
        @SerializedName("employerProv") val employerProv: String,
        @SerializedName("address") val address: CardholderAddress,
        @SerializedName("telephones") val telephones: List<CardHolderTelephoneDto>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetrieveCardholderDto> = CardholderDtoCreator()
    }

    @Instrumented
    class CardholderDtoCreator : Parcelable.Creator<RetrieveCardholderDto> {
        /**
         * Each !! throws NullPointerException if a null string is read; writeToParcel only writes
         * non-null strings because every string property is non-nullable.
         */
        override fun createFromParcel(parcel: Parcel) =
                RetrieveCardholderDto(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        CardholderAddress.CREATOR.createFromParcel(parcel),
                        // count followed by the telephones written one after another
                        parcel.readInt().let { count ->
                            ArrayList<CardHolderTelephoneDto>(count).apply {
                                // With two telephones the parcel holds 2, then the first and the
                                // second telephone; a count of zero gives an empty list, and a
                                // negative count makes the ArrayList constructor throw
                                // IllegalArgumentException.
                                repeat(count) { add(CardHolderTelephoneDto.CREATOR.createFromParcel(parcel)) }
                            }
                        })

        override fun newArray(size: Int) = arrayOfNulls<RetrieveCardholderDto>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fullName)
        dest.writeString(accountRelationship)
        dest.writeString(employmentStatus)
        dest.writeString(jobCategory)
        dest.writeString(jobDescription)
        dest.writeString(employerName)
        dest.writeInt(monthlyIncome)
        dest.writeString(lastCardRequestDate)
        dest.writeString(employerCity)
        dest.writeString(employerProv)
        // The address writes itself inline with the same flags, so its fields sit between the
        // province and the telephone count, where createFromParcel expects them.
        address.writeToParcel(dest, flags)
        dest.writeInt(telephones.size)
        for (telephone in telephones) {
            telephone.writeToParcel(dest, flags)
        }
    }
}
