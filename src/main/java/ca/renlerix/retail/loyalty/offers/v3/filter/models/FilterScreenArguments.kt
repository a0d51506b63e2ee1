/*
 * Bundles store, category and offer type option lists plus an origin string into one Parcelable.
 * The helpers below write each list as an item count followed by the items, and origin comes last.
 */
package ca.renlerix.retail.loyalty.offers.v3.filter.models

import android.os.Parcel
import android.os.Parcelable

data class FilterScreenArguments(
    val storeFilterModels: ArrayList<FilterCriteriaModel>,
    val categoryFilterModels: ArrayList<FilterCriteriaModel>,
    val offerTypeFilterModel: ArrayList<FilterCriteriaModel>,
    val origin: String
):Parcelable {
    constructor(parcel: Parcel) : this(
        storeFilterModels = parcel.readFilterCriteriaModels(),
        categoryFilterModels = parcel.readFilterCriteriaModels(),
        offerTypeFilterModel = parcel.readFilterCriteriaModels(),
        origin = parcel.readString()!!
    )

    /**
     * Order must match the parcel constructor: for example, two store options write 2, then each
     * option's label, selected flag and count, before the category list starts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFilterCriteriaModels(storeFilterModels, flags)
        dest.writeFilterCriteriaModels(categoryFilterModels, flags)
        dest.writeFilterCriteriaModels(offerTypeFilterModel, flags)
        dest.writeString(origin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterScreenArguments> {
        override fun createFromParcel(parcel: Parcel): FilterScreenArguments {
            return FilterScreenArguments(parcel)
        }

        override fun newArray(size: Int): Array<FilterScreenArguments?> {
            return arrayOfNulls(size)
        }
    }

}

// Writes the list size followed by each model's own parcel data.
private fun Parcel.writeFilterCriteriaModels(models: ArrayList<FilterCriteriaModel>, flags: Int) {
    writeInt(models.size)
    for (model in models) {
        model.writeToParcel(this, flags)
    }
}

// Reads a list written by writeFilterCriteriaModels.
private fun Parcel.readFilterCriteriaModels(): ArrayList<FilterCriteriaModel> {
    // Items are rebuilt through FilterCriteriaModel's CREATOR directly, with no class name in the
    // parcel, so a size of 0 yields an empty list.
    val size = readInt()
    val models = ArrayList<FilterCriteriaModel>(size)
    repeat(size) {
        models.add(FilterCriteriaModel.CREATOR.createFromParcel(this))
    }
    return models
}
