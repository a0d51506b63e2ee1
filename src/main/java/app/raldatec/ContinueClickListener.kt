/*
 * On the continue tap, sends the entered username and password to the capture-credentials endpoint
 * once three checks pass. The body is a JSON object with those two fields, sent with the
 * fragment's cardholderName and cardNumber. The String result goes to a composite callback that
 * drives the view model's loading state and hands the response to CaptureCredentialsCallback.
 */
package app.raldatec

import android.view.View
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment
import ca.renlerix.bank.dashboard.home.DashboardMessages
import app.callbacks.CallbackFactory
import app.di.account.ForwardingStringCallback
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject

class ContinueClickListener(private val fragment: NorteToCreateLoginFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val viewModel = fragment.viewModel

        // The && chain short-circuits. validatePasswords runs only after validatePassword passes,
        // and passwordMatches is read last. If any of them is false, no event is posted and no
        // request is sent.
        if (viewModel.validatePassword(
                fragment.binding.confirmPasswordInput,
                fragment.binding.errorLayout,
                fragment.requireActivity()
            )
            && fragment.validatePasswords()
            && fragment.viewModel.passwordMatches
        ) {
            DashboardMessages.postText("cdp_enrolment_step3_continue_android", fragment.viewModel.analyticsEventBus)

            val username = fragment.binding.confirmPasswordInput.text.toString()
            val password = fragment.binding.passwordComponent.passwordEditText.text.toString()
            val captureViewModel = fragment.viewModel
            val cardholderName = fragment.cardholderName
            val cardNumber = fragment.cardNumber
            val repository = captureViewModel.repository
            val callback = CallbackFactory.combine(
                CallbackFactory.loadingCallback<String>(captureViewModel.loading),
                CaptureCredentialsCallback(captureViewModel)
            ) as CallbackFactory.CompositeCallback<String>
            val body = JSONObject()
            body.put("username", username)
            body.put("password", password)
            repository.apiClient.sendRequest(
                "mobile/v1/enroll/captureCredentials",
                JSONObjectInstrumentation.toString(body),
                cardholderName,
                cardNumber,
                ForwardingStringCallback(callback)
            )
        }
    }

}
