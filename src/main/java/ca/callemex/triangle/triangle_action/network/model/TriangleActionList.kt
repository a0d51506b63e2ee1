/*
 * Carries one triangle action entry, with its dates, value, status, icons, popup text and links,
 * as twenty strings that can be passed between Android components as a Parcelable. writeToParcel
 * writes the fields in declaration order, and CREATOR reads them back by position into the
 * constructor, so both sides must keep the same order and count. Adding, removing or reordering a
 * field means changing both together.
 */
package ca.callemex.triangle.triangle_action.network.model

import android.os.Parcel
import android.os.Parcelable

data class TriangleActionList(val startDate: String,
                              val endDate: String,
                              val triangleValue: String,
                              val actionID: String,
                              val status: String,
                              val actionName: String,
                              val actionIconUrlAvailable: String,
                              val actionIconUrlComplete: String,
                              val actionMarketingDescription: String,
                              val actionType: String,
                              val popupName: String,
                              val popupHeader: String,
                              val popupBody: String,
                              val popupUrl: String,
                              val popupUrlName: String,
                              val popupImageUrl: String,
                              val deepLinkName: String,
                              val deepLinkUrl: String,
                              val externalUrlLink: String,
                              val externalUrlName: String
): Parcelable {

    /**
     * Returns 0 because no field is a file descriptor or other special content.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes all twenty strings back to back with no count or version header, and the flags are
     * not used because only plain strings are written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(triangleValue)
        dest.writeString(actionID)
        dest.writeString(status)
        dest.writeString(actionName)
        dest.writeString(actionIconUrlAvailable)
        dest.writeString(actionIconUrlComplete)
        dest.writeString(actionMarketingDescription)
        dest.writeString(actionType)
        dest.writeString(popupName)
        dest.writeString(popupHeader)
        dest.writeString(popupBody)
        dest.writeString(popupUrl)
        dest.writeString(popupUrlName)
        dest.writeString(popupImageUrl)
        dest.writeString(deepLinkName)
        dest.writeString(deepLinkUrl)
        dest.writeString(externalUrlLink)
        dest.writeString(externalUrlName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TriangleActionList> = object : Parcelable.Creator<TriangleActionList> {
            // Reads the strings back in exactly the order they were written. Each !! throws a
            // NullPointerException if a read yields null, for example when the parcel holds fewer
            // strings than expected.
            override fun createFromParcel(parcel: Parcel): TriangleActionList = TriangleActionList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)

            // Supplies a null-filled array of the requested size for platform code that reads
            // arrays of this type.
            override fun newArray(size: Int): Array<TriangleActionList?> = arrayOfNulls(size)
        }
    }
}
