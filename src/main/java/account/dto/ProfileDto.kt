/*
 * Maps a profile response onto mutable Gson fields and nests the loyalty, address, billing-address
 * and reward-card-type objects as their own DTOs.
 */
package account.dto

import ca.renlerix.retail.account.repository.core.networking.models.RewardCardTypeDto
import com.google.gson.annotations.SerializedName

/**
 * The Boolean, Double and Int fields declared non-null (isEFlyerAccount, enableSubscription,
 * balance, triangleBalance, age, signedIn) default to false or zero, so a missing key can't be
 * told apart from an explicit false or 0. The JSON key "UID" maps to uID. The birth date appears
 * both as the dateOfBirth string and as separate day, month and year ints, and nothing here keeps
 * the two in step. errCode is carried in the same object as the profile data.
 */
data class ProfileDto(
    @SerializedName("linkedFlag")
    var linkedFlag: String? = null,

    @SerializedName("lastName")
    var lastName: String? = null,

    @SerializedName("birthDay")
    var birthDay: Int? = null,

    @SerializedName("addresses")
    var addresses: AddressDto? = null,

    @SerializedName("locale")
    var locale: String? = null,

    @SerializedName("languages")
    var languages: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("loyalty")
    var loyalty: LoyaltyDto? = null,

    @SerializedName("primaryBillingAddress")
    var primaryBillingAddress: BillingAddressDto? = null,

    @SerializedName("dateOfBirth")
    var dateOfBirth: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("isEFlyerAccount")
    var isEFlyerAccount: Boolean = false,

    @SerializedName("accountStatus")
    var accountStatus: String? = null,

    @SerializedName("firstName")
    var firstName: String? = null,

    @SerializedName("birthMonth")
    var birthMonth: Int? = null,

    @SerializedName("UID")
    var uID: String? = null,

    @SerializedName("enableSubscription")
    var enableSubscription: Boolean = false,

    @SerializedName("balance")
    var balance: Double = 0.0,

    @SerializedName("triangleBalance")
    var triangleBalance: Int = 0,

    @SerializedName("birthYear")
    var birthYear: Int? = null,

    @SerializedName("age")
    var age: Int = 0,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("mergeStatus")
    var mergeStatus: String? = null,

    @SerializedName("errCode")
    var errCode: String? = null,

    @SerializedName("triangleType")
    var triangleType: RewardCardTypeDto? = null,

    @SerializedName("signedIn")
    var signedIn: Boolean = false,

    @SerializedName("role")
    var role: String? = null
)
