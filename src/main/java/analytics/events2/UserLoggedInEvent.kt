/*
 * Packages two user identifiers as an attribute-map event with fixed keys. Equality compares both
 * identifiers, and hashing combines them in order.
 */
package analytics.events2

/**
 * Analytics event for tracking user IDs when they log in
 */
class UserLoggedInEvent(val epsilonId: String, val gigyaId: String) :
    AttributeMapEvent {
    /**
     * A new two-entry map is built on each call: ("e1", "g1") gives {epsilon_id=e1, gigya_uid=g1}.
     */
    override fun getMap(): HashMap<String, String> = HashMap<String, String>().apply {
        put("epsilon_id", epsilonId)
        put("gigya_uid", gigyaId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLoggedInEvent) return false

        if (epsilonId != other.epsilonId) return false
        if (gigyaId != other.gigyaId) return false

        return true
    }

    override fun hashCode(): Int {
        // Because of the 31 multiplier, swapping the two ids generally changes the hash.
        var result = epsilonId.hashCode()
        result = 31 * result + gigyaId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserLoggedInEvent(epsilonId=$epsilonId, gigyaId=$gigyaId)"
    }
}
