/*
 * Carries a video's title, url and thumbnail url through an Android Parcel as three strings, which
 * CREATOR reads back in the order writeToParcel writes them.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
public data class Video(
    public val title: String,
    public val url: String,
    public val thumbnailUrl: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(thumbnailUrl)
    }

    public companion object CREATOR : Parcelable.Creator<Video> {
        /**
         * No presence markers are written because all three fields are non-null, so a null string
         * read back makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(
                title = parcel.readString()!!,
                url = parcel.readString()!!,
                thumbnailUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
    }
}
