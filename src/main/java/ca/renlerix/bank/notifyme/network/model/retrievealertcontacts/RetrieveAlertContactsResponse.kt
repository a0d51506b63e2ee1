/*
 * Models the alert-contacts response: an email address, the phone list and the selected-phone
 * list, filled by Gson and carried as a Parcelable. Each list is written as its size, then for
 * each element a 0 or 1 presence flag, followed by the element's own fields when the flag is 1.
 * The creator reads that same layout back through each element type's CREATOR.
 */
package ca.renlerix.bank.notifyme.network.model.retrievealertcontacts

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RetrieveAlertContactsResponse(
    @SerializedName("emailAddress")
    val emailAddress: String,

    @SerializedName("phones")
    val phones: List<PhonesItem?>,

    @SerializedName("selectedPhones")
    val selectedPhones: List<SelectedPhonesItem?>
) : Parcelable {
    private class RetrieveAlertContactsResponseCreator : Parcelable.Creator<RetrieveAlertContactsResponse> {
        override fun createFromParcel(parcel: Parcel): RetrieveAlertContactsResponse {
            return RetrieveAlertContactsResponse(
                parcel.readString()!!,
                arrayListOf<PhonesItem?>().apply {
                    // The size read here sets how many flag-and-item pairs are consumed, so a
                    // count that differs from what writeToParcel wrote would shift every later
                    // read.
                    repeat(parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else PhonesItem.CREATOR.createFromParcel(parcel))
                    }
                },
                arrayListOf<SelectedPhonesItem?>().apply {
                    repeat(parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else SelectedPhonesItem.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<RetrieveAlertContactsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(emailAddress)
        // For example, phones [A, null] writes 2, then 1 plus A's two strings, then 0.
        dest.writeInt(phones.size)
        for (x in phones) {
            if (x == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                x.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(selectedPhones.size)
        for (x in selectedPhones) {
            if (x == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                x.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetrieveAlertContactsResponse> = RetrieveAlertContactsResponseCreator()
    }
}
