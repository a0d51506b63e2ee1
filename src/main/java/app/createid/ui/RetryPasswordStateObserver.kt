/*
 * Shows the confirmation error with the mismatch message when `retryPasswordState` is
 * `password_dont_match`, ignoring case and surrounding spaces. It hides the error for `valid` or
 * an empty string.
 */
package app.createid.ui

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment

class RetryPasswordStateObserver(val fragment: CoreCreateIdFragment<*>) : Observer<String> {

    override fun onChanged(retryPasswordState: String) {
        if (retryPasswordState.trim().equals("password_dont_match", true)) {
            fragment.binding.confirmError.visibility = View.VISIBLE
            fragment.binding.confirmError.setError(fragment.resources.getString(R.string.both_passswords_dont_match))
        } else {
            fragment.binding.confirmError.visibility = View.GONE
        }
    }
}
