/*
 * Click listener that asks the fragment to toggle visibility of the confirmation field, passing
 * the step's footer text view along with it.
 */
package app.createid.ui

import android.view.View
import app.ui.PasswordStepBinding
import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment

class RetryPasswordVisibilityClickListener(
    val fragment: CoreCreateIdFragment<*>,
    val bindings: PasswordStepBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        val bindings = bindings
        fragment.togglePasswordVisibility(bindings.confirmInput, bindings.footerText)
    }
}
