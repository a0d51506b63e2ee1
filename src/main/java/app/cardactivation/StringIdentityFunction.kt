package app.cardactivation

/**
 * A function that returns the input string unchanged.
 */
class StringIdentityFunction : (String) -> String {
    /**
     * The same string comes back unchanged, without trimming or copying.
     */
    override fun invoke(p1: String): String {
        return p1
    }
}
