/*
 * Holds one option of an order entry as three strings and makes it Parcelable. writeToParcel and
 * OrderEntryOptionCreator must keep the same order (descriptor, display, value), or values land in
 * the wrong properties.
 */
package ca.renlerix.retail.ecom.domain.orders.core

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

data class OrderEntryOption(
    val descriptor: String,
    val display: String,
    val value: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(descriptor)
        writeString(display)
        writeString(value)
    }

    @Instrumented
    class OrderEntryOptionCreator : Parcelable.Creator<OrderEntryOption> {
        /**
         * Reads the three strings in the order they were written. A null at any position makes the
         * !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = OrderEntryOption(
            descriptor = parcel.readString()!!,
            display = parcel.readString()!!,
            value = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<OrderEntryOption?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderEntryOption> = OrderEntryOptionCreator()
    }
}
