/*
 * Parcelable Gson DTO for a country with a name and an ISO code. writeToParcel and the nested
 * creator must write and read the two strings in the same order, name then isoCode. If the order
 * differs, the fields come back swapped.
 */
package ca.renlerix.retail.common.data.address.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class CountryDto(
        @SerializedName("name") @Expose private var name: String? = null,
        @SerializedName("isocode") @JvmField var isoCode: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun toString(): String {
        return "CountryDto(name=$name, isocode=$isoCode)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(isoCode)
    }

    @Instrumented
    class CountryDtoCreator : Parcelable.Creator<CountryDto> {

        override fun createFromParcel(parcel: Parcel): CountryDto {
            // Reads in the order writeToParcel wrote them: the first string becomes name and the
            // second becomes isoCode.
            return CountryDto(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<CountryDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CountryDto> = CountryDtoCreator()
    }

}
