/*
 * Groups store, category and type filters into one parcelable set. Each list is written as its
 * size, then each filter's own fields. The creator reads the lists back in the same store,
 * category, type order through readFilters, which uses OfferFilter.CREATOR to consume each entry.
 */
package ca.renlerix.retail.loyalty.offers.domain.v3.entity

import android.os.Parcel
import android.os.Parcelable

data class OffersFilterSet(
    val storeFilters: List<OfferFilter>,
    val categoryFilters: List<OfferFilter>,
    val typeFilters: List<OfferFilter>
) : Parcelable {
    /**
     * The no-argument constructor gives three empty lists, and isEmpty returns true for that set.
     */
    constructor() : this(
        storeFilters = emptyList(),
        categoryFilters = emptyList(),
        typeFilters = emptyList(),
    )

    fun isEmpty(): Boolean =
        storeFilters.isEmpty() &&
            categoryFilters.isEmpty() &&
            typeFilters.isEmpty()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(storeFilters.size)
        // Each filter writes its fields inline rather than as a nested parcelable. The reader must
        // therefore decode entries directly with OfferFilter's creator.
        storeFilters.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(categoryFilters.size)
        categoryFilters.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(typeFilters.size)
        typeFilters.forEach { it.writeToParcel(dest, flags) }
    }

    private class OffersFilterSetCreator : Parcelable.Creator<OffersFilterSet> {
        override fun createFromParcel(parcel: Parcel): OffersFilterSet =
            OffersFilterSet(
                storeFilters = readFilters(parcel),
                categoryFilters = readFilters(parcel),
                typeFilters = readFilters(parcel),
            )

        // Reads a size-prefixed list of filters
        private fun readFilters(parcel: Parcel): List<OfferFilter> {
            val size = parcel.readInt()
            // A negative size makes this ArrayList constructor throw.
            val list = ArrayList<OfferFilter>(size)
            var index = 0
            // The loop runs until index reaches size, so a size of zero reads nothing more and
            // returns an empty list.
            while (index != size) {
                list.add(OfferFilter.CREATOR.createFromParcel(parcel))
                index++
            }
            return list
        }

        override fun newArray(size: Int): Array<OffersFilterSet?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OffersFilterSet> = OffersFilterSetCreator()
    }
}
