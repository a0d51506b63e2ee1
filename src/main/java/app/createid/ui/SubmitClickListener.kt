/*
 * Handles the submit button. It logs the step event, then starts sign-up with the current e-mail
 * and password field texts. The exception is when the user settings' `checked` flag is set and the
 * terms box is unchecked: then it tints the box and shows the terms error instead.
 */
package app.createid.ui

import android.content.res.ColorStateList
import android.view.View
import analytics.events2.LoyaltyRegistrationEvents
import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment

class SubmitClickListener(val fragment: CoreCreateIdFragment<*>) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        // The event is dispatched on every click, including clicks that stop at the terms check.
        viewModel.analyticsEventBus.dispatch(LoyaltyRegistrationEvents("registration_step1_next"))
        // When this flag is false, the terms box is not consulted at all.
        if (viewModel.userSettingsRepository.checked) {
            val checkbox = fragment.binding.rememberCheckBox
            if (!checkbox.isChecked) {
                // Highlight the unchecked terms box and show the error
                checkbox.supportButtonTintList = ColorStateList(arrayOf(intArrayOf(-16842912), intArrayOf(16842912)), intArrayOf(fragment.requireContext().getColor(R.color.black), fragment.requireContext().getColor(R.color.grey_50)))
                val message = fragment.getString(R.string.please_accept_terms_and_conditions)
                // The terms message is shown in the `passwordError` view, not in a view of its
                // own.
                fragment.binding.passwordError.visibility = View.VISIBLE
                fragment.binding.passwordError.setError(message)
            } else {
                viewModel.signUp(
                    fragment.binding.emailInput.text
                        .toString(),
                    fragment.binding.passwordInput.passwordEditText
                        .text.toString()
                )
            }
        } else {
            viewModel.signUp(
                fragment.binding.emailInput.text
                    .toString(),
                fragment.binding.passwordInput.passwordEditText
                    .text.toString()
            )
        }
    }

}
