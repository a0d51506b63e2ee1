/*
 * Marks the email valid in the view model's state when the input is non-empty and matches the
 * platform email pattern; otherwise the state is left unchanged.
 */
package createid

import android.util.Patterns
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment
import functions.OneArgFunction

class EmailValidationHandler(private val fragment: CtcCreateIdFragment) : OneArgFunction<String, Unit> {
    override fun invoke(input: String) {
        val viewModel = fragment.viewModel as CreateIdViewModel
        if (input.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
            viewModel.mutableState.postValue(viewModel.mutableState.value!!.copy(validEmail = true))
        }
    }

}
