/*
 * Validates the two review-step checkboxes and, once both are checked, sends the activate-profile
 * request. Consent is checked before terms, and each failure tints that box, shows its error and
 * returns, so at most one new error appears per tap. The request result goes through a composite
 * callback that drives the loading flag and ActivateProfileCallback, which posts to the view
 * model's success or error LiveData.
 */
package app.norteto.review

import android.view.View
import androidx.core.view.isVisible
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.NorteToReviewAccountDetailsFragment
import org.json.JSONObject
import analytics.events.NorteToEvent
import app.callbacks.CallbackFactory
import app.di.account.StringResultForwarder

class ContinueClickListener(private val fragment: NorteToReviewAccountDetailsFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.binding.apply {
            if (!consentCheckBox.isChecked) {
                fragment.setCheckBoxTint(
                    consentCheckBox,
                    fragment.requireContext().getColor(R.color.black),
                    fragment.requireContext().getColor(R.color.mobi_error_red)
                )
                val errorMessage =
                    fragment.getString(R.string.digital_profile_check_error_message)
                consentError.isVisible = true
                consentError.setError(errorMessage)
                // Returning here skips the terms check and the request until consent is checked.
                return
            }
            // Clears an error left over from an earlier tap once consent passes.
            consentError.isVisible = false
            if (!termsCheckBox.isChecked) {
                fragment.setCheckBoxTint(
                    termsCheckBox,
                    fragment.requireContext().getColor(R.color.black),
                    fragment.requireContext().getColor(R.color.mobi_error_red)
                )
                val errorMessage =
                    fragment.getString(R.string.digital_profile_check_error_message)
                termsError.isVisible = true
                termsError.setError(errorMessage)
                return
            }
            termsError.isVisible = false

            val viewModel = fragment.viewModel as NorteToReviewViewModel

            // The continue event is logged only after both boxes pass.
            viewModel.analyticsEventBus.post(
                NorteToEvent("cdp_continue_step5_android")
            )
            // Tracks loading state and forwards the result to the view model
            val callback = CallbackFactory.combine(
                CallbackFactory.loadingCallback<String>(viewModel.loading),
                ActivateProfileCallback(viewModel)
            ) as CallbackFactory.CompositeCallback<String>
            val jsonObject = JSONObject()
            // The fragment's screenTag is sent as the terms version, so the request body is
            // {"termsConditionsVersion": <screenTag>}.
            jsonObject.put("termsConditionsVersion", fragment.screenTag)

            viewModel.norteToRepository.apiClient.sendRequest(
                "mobile/v1/enroll/activateProfile",
                jsonObject.toString(),
                fragment.firstName,
                fragment.lastName,
                StringResultForwarder(callback)
            )
        }
    }

}
