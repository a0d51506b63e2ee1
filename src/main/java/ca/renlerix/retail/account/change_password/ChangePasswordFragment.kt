package ca.renlerix.retail.account.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.di.verification.ChangePasswordClickListener
import app.di.verification.VerificationViewModel
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.account.R

/**
 * The change-password screen of the account section: its button opens the password page
 * ([message]) in the browser.
 */
class ChangePasswordFragment : BaseNavFragment<VerificationViewModel>(VerificationViewModel::class.java) {

    companion object {
        /** The address of the change-password page, read from the settings when the screen is created. */
        @JvmStatic
        var message: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        message = getString(R.string.change_password_url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            id = R.id.action_to_changepassword
            setText(R.string.change_password)
            setOnClickListener(ChangePasswordClickListener(this@ChangePasswordFragment))
        }
}
