/*
 * Carries a product's id, name, optional variant, price and page URL between screens as a
 * Parcelable, writing the fields in one fixed order that the companion CREATOR reads back in that
 * same order.
 */
package ca.renlerix.retail.rating_reviews.model

import android.os.Parcel
import android.os.Parcelable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ReviewsNavigationBundle(
    val id: String,
    val productName: String,
    val variant: String?,
    val price: Double,
    val pdpUrl: String
) : Parcelable {

    /**
     * Field order here must match createFromParcel exactly; variant is the only field that may be
     * written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(productName)
        dest.writeString(variant)
        dest.writeDouble(price)
        dest.writeString(pdpUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewsNavigationBundle> {
        override fun createFromParcel(parcel: Parcel): ReviewsNavigationBundle {
            // The !! on id, productName and pdpUrl makes a parcel holding null for any of them
            // throw NullPointerException instead of producing a bundle.
            return ReviewsNavigationBundle(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ReviewsNavigationBundle?> {
            return arrayOfNulls(size)
        }
    }
}
