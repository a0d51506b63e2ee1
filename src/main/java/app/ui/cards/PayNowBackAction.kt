package app.ui.cards

/** The pay-now screen's back arrow (DismissibleButtonLambda): runs ptp_pay_now_back_action, as PaymentTopBar's does. */
class PayNowBackAction(private val actions: Any) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (actions as Map<String, (Array<Any?>) -> Unit>)["ptp_pay_now_back_action"]?.invoke(emptyArray())
    }
}
