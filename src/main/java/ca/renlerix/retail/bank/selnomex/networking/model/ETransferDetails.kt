/*
 * Holds an e-Transfer status with optional success and last-updated strings, made Parcelable by
 * hand. writeToParcel and createFromParcel must handle the three strings in the same order.
 * createFromParcel requires status to be non-null, so a parcel with null in that slot throws
 * NullPointerException.
 */
package ca.renlerix.retail.bank.selnomex.networking.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ETransferDetails(
    val status: String,
    val success: String?,
    val lastUpdated: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeString(success)
        dest.writeString(lastUpdated)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ETransferDetails> {
            override fun createFromParcel(parcel: Parcel) = ETransferDetails(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ETransferDetails?> = arrayOfNulls(size)
        }
    }
}
