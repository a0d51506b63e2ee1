/*
 * Wraps a loyalty event name as a force-password-reset event. Equality, hashing and the string
 * form all depend only on that name, so two instances built from the same name compare equal.
 */
package analytics.events2

class TriangleIDForcePasswordResetEvent(val eventName: String) :
    SimpleLoyaltyEvent(eventName) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TriangleIDForcePasswordResetEvent) return false

        if (eventName != other.eventName) return false

        return true
    }

    override fun hashCode(): Int {
        return eventName.hashCode()
    }

    override fun toString(): String {
        return "TriangleIDForcePasswordResetEvent(eventName=$eventName)"
    }
}
