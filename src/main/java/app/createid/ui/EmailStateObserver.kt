/*
 * Shows or hides the e-mail error view according to the view model's `emailState` text.
 */
package app.createid.ui

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment

class EmailStateObserver(val fragment: CoreCreateIdFragment<*>) : Observer<String> {

    override fun onChanged(emailState: String) {
        // The match ignores case and surrounding spaces, so ` INVALID_EMAIL ` also shows the
        // error, while `valid` or an empty string hides it.
        if (emailState.trim().equals("invalid_email", true)) {
            fragment.binding.emailError.visibility = View.VISIBLE
            fragment.binding.emailError.setError(fragment.resources.getString(R.string.invalid_email))
        } else {
            fragment.binding.emailError.visibility = View.GONE
        }
    }
}
