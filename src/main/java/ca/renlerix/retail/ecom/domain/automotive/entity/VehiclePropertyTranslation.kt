/*
 * Holds a vehicle property id with optional English and French text and moves it through a Parcel
 * as three strings, id first. Vehicle writes it inline and reads it back with this CREATOR.
 */
package ca.renlerix.retail.ecom.domain.automotive.entity

import android.os.Parcel
import android.os.Parcelable

data class VehiclePropertyTranslation(
    val id: String,
    val englishTranslation: String?,
    val frenchTranslation: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VehiclePropertyTranslation> {
            override fun createFromParcel(parcel: Parcel): VehiclePropertyTranslation {
                // The id is read with !!, so a null in the first slot throws; either translation
                // may come back null.
                return VehiclePropertyTranslation(parcel.readString()!!, parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<VehiclePropertyTranslation?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(englishTranslation)
        writeString(frenchTranslation)
    }
}
