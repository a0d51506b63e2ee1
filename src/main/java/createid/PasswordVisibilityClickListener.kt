/*
 * On click, it asks the fragment to toggle whether the password is shown, passing the password
 * field and its visibility text view.
 */
package createid

import android.view.View
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment

class PasswordVisibilityClickListener(private val fragment: CtcCreateIdFragment) :
    View.OnClickListener {
    override fun onClick(clickedView: View?) {
        val passwordEditText = fragment.binding.passwordInput.passwordEditText
        fragment.togglePasswordVisibility(
            passwordEditText,
            fragment.binding.passwordInput.passwordVisibleTextView
        )

    }

}
