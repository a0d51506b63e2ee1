/*
 * Holds one store address as Gson fills it from JSON, and lets it pass between Android components
 * as a Parcelable. writeToParcel and the CREATOR's createFromParcel handle the thirteen
 * constructor fields in the same order, so the two must be changed together. String fields go
 * through writeString and readString, which carry null on their own. country, region and
 * defaultAddress are each preceded by an int flag that is 0 for null and 1 for present.
 */
package ca.renlerix.retail.ecom.data.store.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class StoreAddressDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("cellphone")
    val cellphone: String? = null,
    @SerializedName("city")
    val city: Any? = null,
    @SerializedName("country")
    val country: LocationDto? = null,
    @SerializedName("defaultAddress")
    val defaultAddress: Boolean? = false,
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("line1")
    val line1: String? = null,
    @SerializedName("line2")
    val line2: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
    @SerializedName("postalCode")
    val postalCode: String? = null,
    @SerializedName("region")
    val region: LocationDto? = null,
    @SerializedName("town")
    val town: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(cellphone)
            // city is typed Any?, so writeValue tags it with its runtime type, and
            // createFromParcel reads it back with readValue and this class's class loader. A type
            // that writeValue cannot handle makes the write throw.
            writeValue(city)
            if (country == null) writeInt(0) else {
                writeInt(1)
                country.writeToParcel(this, flags)
            }
            // Example: false writes 1 then 0, and true writes 1 then 1. Null writes a lone 0,
            // which the reader maps back to null without reading a second int.
            if (defaultAddress == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (defaultAddress) 1 else 0)
            }
            writeString(firstName)
            writeString(lastName)
            writeString(line1)
            writeString(line2)
            writeString(phone)
            writeString(postalCode)
            if (region == null) writeInt(0) else {
                writeInt(1)
                region.writeToParcel(this, flags)
            }
            writeString(town)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoreAddressDto> {
        override fun createFromParcel(parcel: Parcel): StoreAddressDto {
            return with(parcel) {
                // The arguments are positional, so each read must sit in the slot of the field
                // written at the same point; one read out of place shifts every later field.
                StoreAddressDto(
                    readString(),
                    readString(),
                    readValue(StoreAddressDto::class.java.classLoader) as? Any,
                    if (readInt() == 0) null else LocationDto.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else LocationDto.CREATOR.createFromParcel(this),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<StoreAddressDto?> {
            return arrayOfNulls(size)
        }
    }
}
