/*
 * Carries an e-statement enrolment record between Android components by flattening its eight
 * fields into a Parcel and rebuilding them in the same order. Fields are stored by position with
 * no names, so writeToParcel and CREATOR.createFromParcel must list them in step. Reordering or
 * adding a field on one side misaligns every later value.
 */
package ca.renlerix.bank.estatement.networking.model

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class EStatementEnrolInfo(

    val eStatementEnrollmentState: String,

    val destinationEmail: String,

    val transientReference: String,

    val eStmtTermsConditionsVersion: String?,

    val emailAddressMaintenanceDate: String?,

    val eMarketingOptInState: String?,

    val eOfferOptInState: String,

    val estmtTermsConditionsAccepted: Boolean

) : Parcelable {

    /**
     * Writes the fields in constructor order. The Boolean is stored as 1 or 0, and
     * createFromParcel turns it back with != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eStatementEnrollmentState)
        parcel.writeString(destinationEmail)
        parcel.writeString(transientReference)
        parcel.writeString(eStmtTermsConditionsVersion)
        parcel.writeString(emailAddressMaintenanceDate)
        parcel.writeString(eMarketingOptInState)
        parcel.writeString(eOfferOptInState)
        parcel.writeInt(if (estmtTermsConditionsAccepted) 1 else 0)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EStatementEnrolInfo> {
        /**
         * Reads the fields in write order. The !! on the first three strings and on
         * eOfferOptInState makes a null in those slots throw instead of building the object.
         */
        override fun createFromParcel(parcel: Parcel): EStatementEnrolInfo {
            return EStatementEnrolInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EStatementEnrolInfo?> {
            return arrayOfNulls(size)
        }
    }
}
