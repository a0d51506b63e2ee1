/*
 * When the email field loses focus, it marks the email invalid in the view model's state if the
 * text is empty or fails the platform email pattern; it never marks it valid.
 */
package createid

import android.util.Patterns
import android.view.View
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment

class EmailFocusChangeListener(private val fragment: CtcCreateIdFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val viewModel = fragment.viewModel as CreateIdViewModel
            val text = fragment.binding.emailLayout.editText?.text.toString()
            if (text.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                viewModel.mutableState.postValue(viewModel.mutableState.value!!.copy(validEmail = false))
            }
        }
    }
}
