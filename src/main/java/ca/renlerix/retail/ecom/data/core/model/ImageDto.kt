/*
 * Holds an image URL and its alt text from JSON and passes them through an Android Parcel.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ImageDto(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("altText")
    val altText: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(altText)
    }

    companion object CREATOR : Parcelable.Creator<ImageDto> {
        /**
         * Kotlin evaluates the two readString calls left to right, so url is read first, matching
         * the write order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = ImageDto(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = arrayOfNulls<ImageDto?>(size)
    }
}
