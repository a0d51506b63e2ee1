/*
 * Holds video metadata that Gson fills from JSON, with every field defaulting to null, and passes
 * it between Android components as a Parcelable. The toVideo extension turns it into a domain
 * Video and returns null when title, url or thumbnail is missing.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoDto(
    @SerializedName("thumbnail") val thumbnail: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("url") val url: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The order here must match the Parcel constructor, which reads the five strings back by
     * position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(thumbnail)
        dest.writeString(description)
        dest.writeString(category)
        dest.writeString(title)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoDto> {
        override fun createFromParcel(parcel: Parcel) = VideoDto(parcel)

        override fun newArray(size: Int): Array<VideoDto?> {
            return arrayOfNulls(size)
        }
    }
}
