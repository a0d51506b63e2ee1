/*
 * Carries the seven string fields of a card activation response, which Gson fills through the
 * @SerializedName keys. It implements Parcelable by hand so it can travel in a Bundle, and the
 * write and read sides must keep the same field order.
 */
package ca.renlerix.bank.cardactivation_repository.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ActivateCardResponseDto(

    @SerializedName("newAccount")
    val newAccount: String,

    @SerializedName("dashEnrolmentState")
    val dashEnrolmentState: String,

    @SerializedName("creditProtectorState")
    val creditProtectorState: String,

    @SerializedName("idProtectorState")
    val idProtectorState: String,

    @SerializedName("eStatementEnrolmentState")
    val eStatementEnrolmentState: String,

    @SerializedName("eMarketingOptInState")
    val eMarketingOptInState: String,

    @SerializedName("accountRelationship")
    val accountRelationship: String

) : Parcelable {

    /**
     * Parcel data is read by position, so a new field must be written here and read in
     * createFromParcel at the same index.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(newAccount)
        dest.writeString(dashEnrolmentState)
        dest.writeString(creditProtectorState)
        dest.writeString(idProtectorState)
        dest.writeString(eStatementEnrolmentState)
        dest.writeString(eMarketingOptInState)
        dest.writeString(accountRelationship)
    }

    /**
     * Returns 0 because the parcel carries only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up a static field with that name to
     * rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<ActivateCardResponseDto> {
        override fun createFromParcel(parcel: Parcel): ActivateCardResponseDto {
            // Each !! throws NullPointerException if a null string was written. That can happen
            // when Gson leaves a field null because its key was absent from the JSON.
            return ActivateCardResponseDto(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActivateCardResponseDto?> {
            return arrayOfNulls(size)
        }
    }
}
