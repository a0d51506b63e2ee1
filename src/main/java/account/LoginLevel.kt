package account

/** How far the user is signed in: not at all, to the loyalty program, or fully. */
enum class LoginLevel {
    NOT_LOGGED,
    TRIANGLE_LOGGED,
    LOGGED;

    /** Signed in is above anonymous, and a loyalty card on top of that is the highest level. */
    private val rank: Int
        get() = when (this) {
            NOT_LOGGED -> 0
            LOGGED -> 1
            TRIANGLE_LOGGED -> 2
        }

    fun isAtLeast(level: LoginLevel): Boolean = rank >= level.rank

    fun isLoggedOut(): Boolean = this == NOT_LOGGED
}
