/*
 * Holds one postal address read from JSON by Gson, with each property tied to its JSON key through
 * @SerializedName. All seven properties are nullable vals initialised to null, and nothing in the
 * class assigns them, so a key missing from the payload stays null. The equals, hashCode and
 * toString methods all use the same seven fields, which gives value semantics.
 */
package account.dto

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AddressDto {

    @SerializedName("country")
        val country: String? = null

    @SerializedName("addressLineTwo")
        val addressLineTwo: String? = null

    @SerializedName("province")
        val province: String? = null

    @SerializedName("city")
        val city: String? = null

    @SerializedName("phone")
       val phone: String? = null

    @SerializedName("postalCode")
        val postalCode: String? = null

    @SerializedName("addressLineOne")
       val addressLineOne: String? = null

    /**
     * Two addresses are equal only when all seven fields match, and two nulls count as a match;
     * the is-check also accepts subclass instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressDto) return false
        if (country != other.country) return false
        if (addressLineTwo != other.addressLineTwo) return false
        if (province != other.province) return false
        if (city != other.city) return false
        if (phone != other.phone) return false
        if (postalCode != other.postalCode) return false
        if (addressLineOne != other.addressLineOne) return false
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null field adds 0, so an
     * address with every field null hashes to 0; it uses exactly the fields equals compares, which
     * keeps the two consistent.
     */
    override fun hashCode(): Int {
        var result = country?.hashCode() ?: 0
        result = 31 * result + (addressLineTwo?.hashCode() ?: 0)
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (addressLineOne?.hashCode() ?: 0)
        return result
    }

    /**
     * Null fields print as the text null, because StringBuilder.append writes that for a null
     * String.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("AddressDto(country=")
            .append(country)
            .append(", addressLineTwo=")
            .append(addressLineTwo)
            .append(", province=")
            .append(province)
            .append(", city=")
            .append(city)
            .append(", phone=")
            .append(phone)
            .append(", postalCode=")
            .append(postalCode)
            .append(", addressLineOne=")
            .append(addressLineOne)
            .append(")")
            .toString()
    }
}
