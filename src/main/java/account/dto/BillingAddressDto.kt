/*
 * Carries a billing address from JSON through Gson: the seven address fields, a first and last
 * name, and a default flag. All string fields are nullable and start as null. The flag is a
 * non-null Boolean that starts false. The equals, hashCode and toString methods cover all ten
 * fields in the same order, so two instances with identical content compare and hash as equal.
 */
package account.dto

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BillingAddressDto {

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

    @SerializedName("firstName")
    val firstName: String? = null

    @SerializedName("lastName")
    val lastName: String? = null

    /**
     * Bound to the JSON key default; the Kotlin property is named defaultAddress, so code must use
     * that name, and an instance built through the no-arg constructor keeps false when the key is
     * absent.
     */
    @SerializedName("default")
    val defaultAddress: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillingAddressDto) return false
        if (country != other.country) return false
        if (addressLineTwo != other.addressLineTwo) return false
        if (province != other.province) return false
        if (city != other.city) return false
        if (phone != other.phone) return false
        if (postalCode != other.postalCode) return false
        if (addressLineOne != other.addressLineOne) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        // The flag is compared last, after all nine strings; any differing field makes the result
        // false.
        return (defaultAddress == other.defaultAddress)
    }

    override fun hashCode(): Int {
        var result = country?.hashCode() ?: 0
        result = 31 * result + (addressLineTwo?.hashCode() ?: 0)
        result = 31 * result + (province?.hashCode() ?: 0)
        result = 31 * result + (city?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (postalCode?.hashCode() ?: 0)
        result = 31 * result + (addressLineOne?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        // On the JVM, Boolean.hashCode gives 1237 for false and 1231 for true; with every string
        // null and the flag false, result stays 0 until this step and ends as 31 * 0 + 1237 =
        // 1237.
        result = 31 * result + defaultAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder()
            .append("BillingAddressDto(country=").append(country)
            .append(", addressLineTwo=").append(addressLineTwo)
            .append(", province=").append(province)
            .append(", city=").append(city)
            .append(", phone=").append(phone)
            .append(", postalCode=").append(postalCode)
            .append(", addressLineOne=").append(addressLineOne)
            .append(", firstName=").append(firstName)
            .append(", lastName=").append(lastName)
            .append(", defaultAddress=").append(defaultAddress).append(")")
            .toString()
    }
}
