/*
 * Describes the profile fields sent in an update, all nullable with null defaults so a caller
 * fills in only what changes.
 */
package account.dto

import ca.renlerix.retail.common.domain.model.BillingAddress
import com.google.gson.annotations.SerializedName

/**
 * A default Gson leaves null fields out of its output, so unset values are dropped from the JSON.
 * The billing address uses the domain BillingAddress type rather than a DTO, and
 * primaryTelephoneType has no counterpart in ProfileDto.
 */
data class ProfileUpdateDto(
    @SerializedName("lastName")
    var lastName: String? = null,

    @SerializedName("birthDay")
    var birthDay: Int? = null,

    @SerializedName("addresses")
    var addresses: AddressDto? = null,

    @SerializedName("languages")
    var languages: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("primaryTelephoneType")
    var primaryTelephoneType: String? = null,

    @SerializedName("primaryBillingAddress")
    var primaryBillingAddress: BillingAddress? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("firstName")
    var firstName: String? = null,

    @SerializedName("birthMonth")
    var birthMonth: Int? = null,

    @SerializedName("birthYear")
    var birthYear: Int? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("ectmRedemptionLock")
    var ectmRedemptionLock: Boolean? = null
)
