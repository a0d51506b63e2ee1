package ca.renlerix.retail.ecom.domain.badges.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * @property badgeUrl - badge url
 * @property badgeId - badge id
 * @property color - badge color
 * @property labelColor - badge label color
 * @property badgeLabel - badge label text
 * @property priority - badge priority
 * @property disclaimer - badge price disclaimer text
 * @property badgeIconUrl - badge icon url
 **/
data class BadgeConfiguration (
    val badgeUrl: String?,
    val badgeId: String,
    val color: String,
    val labelColor: String,
    val badgeLabel: String,
    val priority: Int,
    val disclaimer: String?,
    val badgeIconUrl: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order. createFromParcel reads them back by position, so
     * any field added, removed or moved here must be changed there the same way.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        with(dest) {
            writeString(badgeUrl)
            writeString(badgeId)
            writeString(color)
            writeString(labelColor)
            writeString(badgeLabel)
            // priority is the only int. The nullable strings badgeUrl, disclaimer and badgeIconUrl
            // need no presence flag because Parcel.writeString stores null itself.
            writeInt(priority)
            writeString(disclaimer)
            writeString(badgeIconUrl)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object: Parcelable.Creator<BadgeConfiguration> {
            // Reads must follow the exact write order: five strings, one int, then two strings.
            override fun createFromParcel(source: Parcel) =
                BadgeConfiguration(
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    source.readString(),
                    source.readString()
                )
            override fun newArray(size: Int): Array<out BadgeConfiguration?> = arrayOfNulls(
                size
            )
        }
    }
}
