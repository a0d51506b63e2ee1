/*
 * Holds two shared query instances as static fields for Java callers.
 */
package sharetarget

object Transitions {
    @JvmField
    val firstSpec = ResolveInfoQuery()

    @JvmField
    val secondSpec = SecondaryQuery()
}
