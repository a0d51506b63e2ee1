/*
 * Carries the state of a product option selector across a Parcel: the option, the current choice,
 * and which SKUs are available or out of stock. Fields are written and read in one fixed order.
 * The nullable view mode is stored as a presence flag followed by its enum constant name, so the
 * reader can tell an absent value from a present one.
 */
package ca.renlerix.retail.core.ecom.pdp.domain.list_sections

import android.os.Parcel
import android.os.Parcelable
import ca.renlerix.retail.ecom.domain.core.entity.product.ProductOption
import ca.renlerix.retail.ecom.domain.core.entity.product.ProductOptionValue
import selector.ViewMode

data class OptionSelectorSection(
    val option: ProductOption,
    val selectedValue: ProductOptionValue?,
    val availableSkus: List<String>,
    val outOfStockSkus: List<String>,
    val viewMode: ViewMode?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(option, flags)
        // A null selection is written here and returned as null by the matching readParcelable,
        // which has no !!.
        dest.writeParcelable(selectedValue, flags)
        dest.writeStringList(availableSkus)
        dest.writeStringList(outOfStockSkus)
        if (viewMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Stores the enum by name, so renaming a ViewMode constant makes valueOf throw
            // IllegalArgumentException on parcels written before the rename.
            dest.writeString(viewMode.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<OptionSelectorSection> {
        /**
         * Both readParcelable calls use this class's class loader to locate the option creators.
         * For the view mode, the flag is read first: a flag of 0 yields null without reading a
         * string, and any other value reads the name.
         */
        override fun createFromParcel(parcel: Parcel): OptionSelectorSection {
            return OptionSelectorSection(
                parcel.readParcelable(OptionSelectorSection::class.java.classLoader)!!,
                parcel.readParcelable(OptionSelectorSection::class.java.classLoader),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                if (parcel.readInt() == 0) null else ViewMode.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<OptionSelectorSection?> {
            return arrayOfNulls(size)
        }
    }
}
