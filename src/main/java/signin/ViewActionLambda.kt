/*
 * Chooses an action by kind. A non-zero kind shows the back dialog of the PtpPayNowFragment
 * target, with an Array argument. A kind of 0 focuses the inputField of the ScreenBinding target,
 * with a String argument. A mismatched target or argument throws at its cast.
 */
package signin

import ca.renlerix.bank.brilanix.ptp_interac_pay.PtpPayNowFragment
import functions.OneArgFunction
import ui.layout.ScreenBinding

class ViewActionLambda(private val target: Any, private val kind: Int) : OneArgFunction<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        if (kind != 0) {
            val fragment = target as PtpPayNowFragment
            p1 as Array<*>
            fragment.showBackDialog()
        } else {
            val binding = target as ScreenBinding
            p1 as String
            binding.inputField.requestFocus()
        }
        return Unit
    }
}
