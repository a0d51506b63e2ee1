/*
 * Carries a media type and url string pair through an Android Parcel, with the creator reading
 * both strings in the order writeToParcel writes them.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class HybrisMedia(val mediaType: String, val url: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<HybrisMedia> {
        override fun createFromParcel(parcel: Parcel): HybrisMedia {
            // Both reads are forced with !!, so a parcel holding a null string in either slot
            // throws NullPointerException instead of building the object.
            return HybrisMedia(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HybrisMedia?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mediaType)
        dest.writeString(url)
    }
}
