/*
 * Wraps a user's email opt-in permission, optional loyalty card type and loyalty flag as an
 * analytics event whose getMap turns them into string attributes. Equality and hashing compare all
 * three values.
 */
package analytics.benefits

import analytics.events2.AttributeMapEvent

class UserStatusEvent(
    val emailOptInPermissionType: String,
    val loyaltyCardType: String?,
    val loyaltyUser: Boolean,
) : AttributeMapEvent {
    override fun getMap(): HashMap<String, String> = HashMap<String, String>().apply {
        put("emailoptin_triangle", emailOptInPermissionType)
        put("loyalty_user", "$loyaltyUser")
        // The card-type key is left out entirely when the value is null, rather than being mapped
        // to an empty string.
        loyaltyCardType?.let { put("loyalty_card_type", it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserStatusEvent) return false

        return emailOptInPermissionType == other.emailOptInPermissionType && loyaltyCardType == other.loyaltyCardType && loyaltyUser == other.loyaltyUser
    }

    override fun hashCode(): Int = 31 * (31 * emailOptInPermissionType.hashCode() + (loyaltyCardType?.hashCode() ?: 0)) + loyaltyUser.hashCode()

    override fun toString(): String {
        return "UserStatusEvent(emailOtInPermissionType=$emailOptInPermissionType, loyaltyCardType=$loyaltyCardType, loyaltyUser=$loyaltyUser)"
    }
}
