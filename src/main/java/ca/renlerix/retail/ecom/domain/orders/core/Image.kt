/*
 * Wraps one image URL so it can travel inside an Android Parcel: writeToParcel writes the single
 * string, and ImageCreator reads it back from the same position.
 */
package ca.renlerix.retail.ecom.domain.orders.core

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

class Image(val url: String) : Parcelable {

    constructor() : this("")

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
    }

    @Instrumented
    class ImageCreator : Parcelable.Creator<Image> {
        /**
         * If the parcel holds a null string at this position, the !! throws.
         */
        override fun createFromParcel(parcel: Parcel) = Image(
            url = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = ImageCreator()
    }
}
