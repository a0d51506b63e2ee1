/*
 * Reports whether the user is logged in as an attribute-map event with a single logged_in entry.
 * Equality and hashing follow the boolean.
 */
package analytics.events2

/**
 * Analytics event for tracking user login status
 */
class UserLoggedInStatusEvent(
    val loggedIn: Boolean
) : AttributeMapEvent {
    override fun getMap(): HashMap<String, String> = HashMap<String, String>().apply {
        // The map holds only strings, so the flag is encoded as T for true and F for false.
        put("logged_in", if (loggedIn) "T" else "F")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLoggedInStatusEvent) return false

        if (loggedIn != other.loggedIn) return false

        return true
    }

    override fun hashCode(): Int {
        return loggedIn.hashCode()
    }

    override fun toString(): String {
        // The field is labelled status here rather than loggedIn.
        return "UserLoggedInStatusEvent(status=$loggedIn)"
    }
}
