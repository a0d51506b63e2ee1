/*
 * Submits the entered credit limit. It disables the action button, logs the step-two submit event
 * and parses the input into an integer. It then builds a CreditLimitUpdateRequest from the
 * fragment's reference id and jwt, serialises it through Gson into a JSON body and posts it to the
 * update endpoint. SubmitCallback receives the outcome through the wrapping callbacks.
 */
package app.creditlimit.review

import analytics.events.RequestCliPageEvent
import android.view.View
import app.injection.SessionStringCallback
import app.cardholder.update.CreditLimitUpdateRequest
import app.inject.RawStringCallback
import app.callbacks.CallbackFactory
import ca.renlerix.bank.employment_info.cli.review_credit_limit.CreditLimitReviewFragment
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import org.json.JSONObject

class SubmitClickListener(
    private val fragment: CreditLimitReviewFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.binding.actionButton.setEnabledStyle(false)
        fragment.viewModel.trackStepEvent(RequestCliPageEvent.REQUEST_CLI_STEP2_SUBMIT)

        val referenceId = fragment.transientReferenceId
        // strip currency sign, separators and whitespace before parsing
        val rawAmount = fragment.binding.inputField.text.toString()
            .replace("$", "")
            .replace(",", "")
            .replace(" ", "")
        // Removes the no-break and narrow no-break spaces that French formatting inserts. An empty
        // field, or any other character still left, makes toInt throw.
        val amount = Regex("[\\s\\u00A0\\u202F]").replace(rawAmount, "").trim().toInt()
        val request = CreditLimitUpdateRequest(referenceId, fragment.jwt, amount)

        val viewModel = fragment.viewModel
        val callback = CallbackFactory.combine(SubmitCallback(viewModel)) as CallbackFactory.CompositeCallback<String>
        val body = JSONObject(GsonInstrumentation.toJson(Gson(), request))
        viewModel.networkClient.employmentRepository.repository.post(
            RawStringCallback(SessionStringCallback(callback)),
            "mobile/v1/account/updateCreditLimit",
            body
        )
    }



}
