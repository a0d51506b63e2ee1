/*
 * Holds the texts for a biometric prompt and moves them across a Parcel, reading the strings back
 * in the order they were written.
 */
package ca.renlerix.retail.biometric

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PromptInfo(
    val title: String,
    val subtitle: String?,
    val description: String?,
    val negativeButtonText: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeString(negativeButtonText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PromptInfo> {
        /**
         * Title and negative button text are non-null, so a null read for either throws a
         * NullPointerException, while subtitle and description may come back null.
         */
        override fun createFromParcel(parcel: Parcel): PromptInfo =
            PromptInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PromptInfo?> = arrayOfNulls(size)
    }
}
