/*
 * Handles the reply to the email code request. It copies the resolver's assertion and the returned
 * phvToken into the shared TfaSession. It then hands that session to the caller so the code can be
 * entered. Errors pass through unchanged.
 */
package app.gigya

import com.gigya.android.sdk.GigyaCallback
import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.tfa.models.VerificationCodeModel
import com.gigya.android.sdk.tfa.resolvers.email.RegisteredEmailsResolver
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SendCodeCallback(
    private val callback: RegisteredEmailsResolver.ResultCallback,
    private val resolver: EmailVerificationResolver
) : GigyaCallback<VerificationCodeModel>() {

    override fun onSuccess(model: VerificationCodeModel) {
        val phvToken = model.phvToken
        val session = resolver.session
        // This changes the resolver's single session object, so a repeated send overwrites the
        // earlier assertion and token.
        session.gigyaAssertion = resolver.gigyaAssertion
        session.phvToken = phvToken
        callback.onEmailVerificationCodeSent(session)
    }

    override fun onError(error: GigyaError) {
        callback.onError(error)
    }
}
