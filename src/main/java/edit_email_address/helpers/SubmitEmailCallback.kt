/*
 * Receives the access token from fetchAccessToken, passed on through PassThroughStringCallback,
 * and sends an UpdateCardHolderEmailRequestDto with the customer id, the new email and that token.
 * The loading callback is combined with EmailUpdateCallback so loading follows the update. A
 * failed token fetch posts false to submitResult and never reaches the update call.
 */
package edit_email_address.helpers

import com.newrelic.agent.android.instrumentation.Instrumented
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import cardholder.UpdateCardHolderEmailRequestDto

@Instrumented
class SubmitEmailCallback(
    private val viewModel: EditEmailViewModel,
    private val customerId: String,
    private val newEmail: String
) : ResultCallback<String> {

    override fun onSuccess(accessToken: String?) =
        run {
            viewModel.employmentInfoNetworkClient.updateCardholderEmail(
                UpdateCardHolderEmailRequestDto(
                    customerId = customerId,
                    emailAddress = newEmail,
                    authorizationToken = accessToken!!
                ),
                CallbackFactory.combine(
                    CallbackFactory.loadingCallback<Any>(
                        viewModel.loading
                    ), EmailUpdateCallback(viewModel, newEmail)
                )
            )

        }

    override fun onFailure(e: Throwable) {
        viewModel.submitResult.value = false
    }


}
