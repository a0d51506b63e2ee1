/*
 * Last step of the email lookup chain. It passes the email list from getEmails to the resolver
 * callback, or forwards the error unchanged.
 */
package app.gigya

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.tfa.models.GetEmailsModel
import com.gigya.android.sdk.tfa.resolvers.email.RegisteredEmailsResolver
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RegisteredEmailsCallback(private val callback: RegisteredEmailsResolver.ResultCallback) : GigyaCallback<GetEmailsModel>() {

    override fun onSuccess(model: GetEmailsModel) {
        // The list is passed on as received, without filtering.
        val emails = model.emails
        callback.onRegisteredEmails(emails)
    }

    override fun onError(error: GigyaError) {
        callback.onError(error)
    }
}
