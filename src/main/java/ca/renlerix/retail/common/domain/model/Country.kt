/*
 * Pairs an optional display name with a required code and offers two ready-made instances, for
 * Canada and the United States. The name is written before the code and read back in that order. A
 * null code in the parcel would throw at the !! on read.
 */
package ca.renlerix.retail.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Country(val name: String?, val isoCode: String) : Parcelable {

    companion object {
        val Canada = Country("Canada", "CA")
        val UnitedState = Country("United State", "US")

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(source: Parcel): Country {
                return Country(source.readString(), source.readString()!!)
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(isoCode)
    }
}
