package actions

import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment

/** A dialog button's action on a screen: kind 1 retries the payment arrangement's load. */
class FragmentActionHandler(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> with(target as PtpPaymentArrangementFragment) { viewModel.startLoad(args.transientReferenceId) }
        else -> Unit
    }
}
