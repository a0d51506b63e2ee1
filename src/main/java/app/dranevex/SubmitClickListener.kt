package app.dranevex

import android.view.View
import ca.renlerix.retail.authorization.forcedresetpwd.CoreDraneVexPasswordFragment

/** Submits the new password for the registration token the screen was opened with. */
class SubmitClickListener(private val fragment: CoreDraneVexPasswordFragment<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        val regToken = DraneVexFragmentArgs.fromBundle(fragment.requireArguments()).regToken
        fragment.viewModel.resetPassword(regToken)
    }
}
