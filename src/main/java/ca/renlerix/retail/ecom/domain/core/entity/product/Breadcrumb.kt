/*
 * Parcels three nullable strings in the order label, url and categoryId. Every field defaults to
 * null, and readString results are passed on without assertions, so a null value comes back as
 * null.
 */
package ca.renlerix.retail.ecom.domain.core.entity.product

import android.os.Parcel
import android.os.Parcelable

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Breadcrumb(
    val label: String? = null,
    val url: String? = null,
    val categoryId: String? = null
) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(url)
        parcel.writeString(categoryId)
    }

    companion object CREATOR : Parcelable.Creator<Breadcrumb> {
        override fun createFromParcel(parcel: Parcel): Breadcrumb = with(parcel) {
            // These positional reads must follow the write order; since all three fields are
            // strings, a swap would silently mix them up.
            Breadcrumb(readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<Breadcrumb?> = arrayOfNulls(size)
    }

}
