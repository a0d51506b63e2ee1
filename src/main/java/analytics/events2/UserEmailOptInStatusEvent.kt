/*
 * Carries an email opt-in type and a permission type as an attribute-map event. getMap turns them
 * into a one-entry map keyed by the opt-in type, and equality and hashing use both fields.
 */
package analytics.events2

/**
 * Analytics event for tracking the user's email opt-in status
 */
class UserEmailOptInStatusEvent(
    val emailOptInType: String,
    val permissionType: String
) : AttributeMapEvent {
    /**
     * A new map is built on each call, so changes to the returned map never reach the event. The
     * key is the opt-in type itself, not a fixed name: ("news", "granted") gives {news=granted}.
     */
    override fun getMap(): HashMap<String, String> = HashMap<String, String>().apply {
        put(emailOptInType, permissionType)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserEmailOptInStatusEvent) return false

        if (emailOptInType != other.emailOptInType) return false
        if (permissionType != other.permissionType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = emailOptInType.hashCode()
        result = 31 * result + permissionType.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserEmailOptInStatusEvent(emailOptInType=$emailOptInType, permissionType=$permissionType)"
    }
}
