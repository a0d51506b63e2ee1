/*
 * A String callback that does nothing with its argument, so text passed to it is never stored.
 */
package app.payment2

class InputTextIgnorer() : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
