/*
 * Holds the loyalty section of a profile as Gson-mapped fields that are all nullable with null
 * defaults, so a key missing from the JSON leaves its field null; ProfileDto nests it under its
 * "loyalty" key.
 */
package account.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field except ectmRedemptionLock is a String, so the dates, the duration and the
 * reimbursement count stay as raw text, and nothing in this class parses or checks them.
 */
data class LoyaltyDto(
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("cardNumber")
    val cardNumber: String? = null,

    @SerializedName("tsSubscriptionStatus")
    val tsSubscriptionStatus: String? = null,

    @SerializedName("tsTermsandConditions")
    val tsTermsandConditions: String? = null,

    @SerializedName("tsWelcomeCoupon")
    val tsWelcomeCoupon: String? = null,

    @SerializedName("tsWelcomeGift")
    val tsWelcomeGift: String? = null,

    @SerializedName("tsSubscriptionStartDate")
    val tsSubscriptionStartDate: String? = null,

    @SerializedName("tsSubscriptionDuration")
    val tsSubscriptionDuration: String? = null,

    @SerializedName("tsSubscriptionEndDate")
    val tsSubscriptionEndDate: String? = null,

    @SerializedName("tsSubscriptionVersion")
    val tsSubscriptionVersion: String? = null,

    @SerializedName("tsOrderName")
    val tsOrderName: String? = null,

    @SerializedName("tsPaymentDate")
    val tsPaymentDate: String? = null,

    @SerializedName("tsCTRShippingReimbursementsLeft")
    val tsCTRShippingReimbursementsLeft: String? = null,

    @SerializedName("ectmRedemptionLock")
    val ectmRedemptionLock: Boolean? = null
) {

    /**
     * Replaces the generated toString: the label reads "Loyalty(" rather than the class name, and
     * every field, including cardNumber, is printed as is, with null shown as "null".
     */
    override fun toString(): String {
        return "Loyalty(id=$id, cardNumber=$cardNumber, tsSubscriptionStatus=$tsSubscriptionStatus, " +
            "tsTermsandConditions=$tsTermsandConditions, tsWelcomeCoupon=$tsWelcomeCoupon, " +
            "tsWelcomeGift=$tsWelcomeGift, tsSubscriptionStartDate=$tsSubscriptionStartDate, " +
            "tsSubscriptionDuration=$tsSubscriptionDuration, tsSubscriptionEndDate=$tsSubscriptionEndDate, " +
            "tsSubscriptionVersion=$tsSubscriptionVersion, tsOrderName=$tsOrderName, " +
            "tsPaymentDate=$tsPaymentDate, tsCTRShippingReimbursementsLeft=$tsCTRShippingReimbursementsLeft, " +
            "ectmRedemptionLock=$ectmRedemptionLock)"
    }
}
