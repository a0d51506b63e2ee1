/*
 * Carries an applied filter set together with its screen type across Android parcels, written and
 * read by hand.
 */
package ca.renlerix.retail.loyalty.offers.v3.filter.models

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType

data class AppliedFilterModel(
    val offersFilterSet: OffersFilterSet,
    val screenType: ScreenType,
) : Parcelable {
    /**
     * Reads the two values in the order writeToParcel writes them; a null read throws, since both
     * properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AppliedFilterModel::class.java.classLoader)!!,
        parcel.readParcelable(AppliedFilterModel::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(offersFilterSet, flags)
        dest.writeParcelable(screenType, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find the factory that rebuilds instances from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<AppliedFilterModel> {
        override fun createFromParcel(parcel: Parcel): AppliedFilterModel {
            return AppliedFilterModel(parcel)
        }

        override fun newArray(size: Int): Array<AppliedFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}
