/*
 * Runs after every edit on the password step. It copies both fields into the view model and
 * decides whether the confirmation equals the password. The outcome goes to `retryPasswordState`,
 * which feeds the confirmation error, and to `passwordMatchLive`, which feeds `formValid`. The
 * before-change and on-change callbacks do nothing.
 */
package app.createid.ui

import android.text.Editable
import android.text.TextWatcher
import app.ui.PasswordStepBinding
import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PasswordTextWatcher(
    val fragment: CoreCreateIdFragment<*>,
    val bindings: PasswordStepBinding
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val viewModel = fragment.viewModel
        // Both fields are read directly, not from `s`, so the result does not depend on which
        // field triggered the call.
        val retryString = bindings.confirmInput.text.toString()
        val password = bindings.passwordInput.passwordEditText.text.toString()

        viewModel.retryPassword = retryString
        viewModel.password = password

        val v = retryString
        // An empty confirmation counts as no match but leaves `errorState` empty, so no mismatch
        // error shows before the user types anything there.
        if (0 < v.length) {
            val a = viewModel.retryPassword
            val b = viewModel.password
            // Exact comparison, so " Abc" does not match "abc".
            if (a == b) {
                viewModel.passwordsMatch = true
                viewModel.errorState = ""
            } else {
                // For example, password `abc` with confirmation `abd` lands here and publishes
                // `password_dont_match` with `passwordMatchLive` false.
                viewModel.passwordsMatch = false
                viewModel.errorState = "password_dont_match"
            }
        } else {
            viewModel.passwordsMatch = false
            viewModel.errorState = ""
        }

        val passwordMatchLive = viewModel.passwordMatchLive
        val retryPasswordState = viewModel.retryPasswordState

        if (viewModel.passwordsMatch) {
            retryPasswordState.value = "valid"
            passwordMatchLive.value = true
        } else {
            retryPasswordState.value = viewModel.errorState
            passwordMatchLive.value = false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
