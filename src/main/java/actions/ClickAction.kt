package actions

/**
 * A click handler over a screen's named actions. Kind 1 is the payment review's back arrow (ButtonComposable): it
 * runs the review_payment_arrangement_back_action entry, as PtpInteracTopBar's arrow does.
 */
class ClickAction(private val handlers: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            @Suppress("UNCHECKED_CAST")
            (handlers as Map<String, (Array<Any?>) -> Unit>)["review_payment_arrangement_back_action"]?.invoke(emptyArray())
        }
    }
}
