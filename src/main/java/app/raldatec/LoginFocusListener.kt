package app.raldatec

import android.view.View
import androidx.compose.ui.platform.Y1_2
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment

class LoginFocusListener(private val fragment: NorteToCreateLoginFragment) : View.OnFocusChangeListener {

    /**
     * Acts only on focus loss. An empty username posts usernameEmptyMessage to usernameState; any
     * other value posts emptyText.
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.binding.ctbNorteToUsernameEdit.isCursorVisible = true
            val viewModel = fragment.viewModel
            val username = Y1_2.a(fragment.binding.ctbNorteToUsernameEdit)
            val usernameState = viewModel.usernameState
            if (username.length == 0) {
                usernameState.i(viewModel.usernameEmptyMessage)
                return
            }
            usernameState.i(viewModel.emptyText)
        }
    }

}
