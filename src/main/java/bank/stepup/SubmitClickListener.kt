/*
 * On tap, validates the code field and stops if it is empty. Otherwise it records an analytics
 * event and posts {"code": <entered text>} to /mobile/validateL2OTC. The callback chain drives
 * viewModel.loading and ends in ValidateCodeCallback, which posts to validateSuccess or
 * validateErrorCode for the observers.
 */
package bank.stepup

import android.view.View
import app.auth.callbacks.CtfsErrorCodeMapCallback
import app.callbacks.CallbackFactory
import auth.stepup.ForwardingCallback
import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment
import org.json.JSONObject

class SubmitClickListener(private val fragment: StepUpAuthFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.viewModel.validateInput(
                editVerificationCode = fragment.binding.input,
                verificationCodeGenericError = fragment.binding.errorLayout,
                activity = fragment.requireActivity(),
            )
        ) {
            return
        }
        // The event name is sent exactly as written, so any analytics that match on it depend on
        // this text.
        fragment.viewModel.trackEvent("Triangle_TFA_Submit_VerficationPage")
        val viewModel = fragment.viewModel
        // The code is sent as it appears in the field; only emptiness was checked above.
        val code = fragment.binding.input.text.toString()
        val networkClient = viewModel.l2StepUpNetworkClient
        // The loading callback comes first in the combination, together with ValidateCodeCallback,
        // so loading state and result posting both follow the same request.
        val callback =
            CallbackFactory.combine(
                CallbackFactory.loadingCallback<String>(viewModel.loading),
                ValidateCodeCallback(viewModel),
            ) as CallbackFactory.CompositeCallback<String>
        val body = JSONObject()
        body.put("code", code)
        val forwardingCallback = ForwardingCallback(callback)
        networkClient.apiClient.sdk.post(
            "/mobile/validateL2OTC",
            body,
            CtfsErrorCodeMapCallback(forwardingCallback, forwardingCallback),
        )
    }
}
