package app.createid.ui

import android.text.TextUtils
import androidx.lifecycle.Observer
import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment

class RetryPasswordClearObserver(val fragment: CoreCreateIdFragment<*>) : Observer<String> {

    override fun onChanged(str: String) {
        // Clear the confirmation when it no longer matches the password
        if (!TextUtils.isEmpty(fragment.binding.confirmInput.text)) {
            val password = fragment.binding.passwordInput.passwordEditText.text.toString()
            val retryPassword = fragment.binding.confirmInput.text.toString()
            // The comparison is case-sensitive, so "Abc" and "aBC" do not count as a match
            // and the confirmation is cleared.
            if (password != retryPassword) {
                fragment.binding.confirmInput.setText("")
                // Submit is disabled together with the cleared field.
                fragment.binding.submitButton.isEnabled = false
            }
        }
    }
}
