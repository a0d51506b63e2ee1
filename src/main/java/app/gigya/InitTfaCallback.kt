/*
 * Handles the initTFA reply for EmailVerificationResolver. It stores the returned assertion on the
 * resolver, then requests the registered emails with it and lets RegisteredEmailsCallback deliver
 * them. Request errors and a missing assertion are both reported to the resolver's callback.
 */
package app.gigya

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.network.adapter.RestAdapter
import com.gigya.android.sdk.tfa.models.GetEmailsModel
import com.gigya.android.sdk.tfa.models.InitTFAModel
import com.gigya.android.sdk.tfa.resolvers.email.RegisteredEmailsResolver
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class InitTfaCallback(
    private val callback: RegisteredEmailsResolver.ResultCallback,
    private val resolver: EmailVerificationResolver
) : GigyaCallback<InitTFAModel>() {

    override fun onSuccess(model: InitTFAModel) {
        // The assertion is stored before the null check, so the resolver's later sendEmailCode
        // reads the same value.
        resolver.gigyaAssertion = model.gigyaAssertion

        // getEmails needs the assertion, so without one the chain ends here with an
        // unauthorized-user error.
        if (resolver.gigyaAssertion == null) {
            callback.onError(GigyaError.unauthorizedUser())
            return
        }

        val params: MutableMap<String, Any?> = hashMapOf()
        params["gigyaAssertion"] = resolver.gigyaAssertion
        resolver.gigya.send(
            "accounts.tfa.email.getEmails",
            params,
            RestAdapter.POST,
            GetEmailsModel::class.java,
            RegisteredEmailsCallback(callback)
        )
    }

    override fun onError(error: GigyaError) {
        callback.onError(error)
    }
}
