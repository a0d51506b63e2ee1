/*
 * A String callback that discards every value passed to it.
 */
package app.ui.cards

internal class NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
