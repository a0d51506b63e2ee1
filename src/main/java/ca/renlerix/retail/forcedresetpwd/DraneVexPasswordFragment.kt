/*
 * Builds the forced password reset screen on the shared core fragment. This subclass supplies its
 * own container layout, points the inherited binding at the embedded reset input, sets the toolbar
 * title and routes errors to a dashboard message.
 */
package ca.renlerix.retail.forcedresetpwd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.nav.DraneVexPasswordFragmentArgs
import app.auth.nav.DraneVexPasswordViewModel
import app.layouts.LinearBinding
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.retail.authorization.forcedresetpwd.CoreDraneVexPasswordFragment

class DraneVexPasswordFragment :
    CoreDraneVexPasswordFragment<DraneVexPasswordViewModel>(DraneVexPasswordViewModel::class.java) {

    private lateinit var draneVexPwdContainerBinding : LinearBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are parsed but not read here
        DraneVexPasswordFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The base class setup still runs here, but the returned view is the container's root, not
        // the view from super.
        super.onCreateView(inflater, container, savedInstanceState)
        draneVexPwdContainerBinding = LinearBinding.inflate(inflater)
        // The inherited binding must be set before returning, because the base class reads it in
        // onViewCreated, which runs later.
        binding = draneVexPwdContainerBinding.resetPwdInput
        return draneVexPwdContainerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        draneVexPwdContainerBinding.contentBinding.toolbar.setTitle(R.string.app_name)
    }

    override fun showErrorMessage() {
        // The error is not shown on this screen; it is posted as a message keyed by this action id
        // and handed the nav controller.
        DashboardMessages.postMessage(R.id.action_forced_reset_password_error, navController)
    }
}
