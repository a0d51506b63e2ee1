/*
 * Carries one media entry parsed by Gson and moves it through an Android Parcel; every field is
 * nullable and defaults to null. writeToParcel and createFromParcel must keep the same field
 * order, since the parcel holds the four strings back to back with no keys.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * A class representing the media.
 */
@Instrumented
class HybrisMediaDto(@SerializedName("altText") val altText: String? = null,
                     @SerializedName("mediaType") val mediaType: String? = null,
                     @SerializedName("isListingThumbnailImage") val isListingThumbnailImage: String? = null,
                     @SerializedName("url") val url: String? = null) : Parcelable {

    /**
     * isListingThumbnailImage is a string, not a boolean, so it is written with writeString like
     * the other three fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(altText)
        parcel.writeString(mediaType)
        parcel.writeString(isListingThumbnailImage)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HybrisMediaDto> {

        override fun createFromParcel(parcel: Parcel): HybrisMediaDto {
            return HybrisMediaDto(
                altText = parcel.readString(),
                mediaType = parcel.readString(),
                isListingThumbnailImage = parcel.readString(),
                url = parcel.readString())
        }

        override fun newArray(size: Int): Array<HybrisMediaDto?> {
            return arrayOfNulls(size)
        }
    }
}
