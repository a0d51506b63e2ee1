/*
 * Drives the email two-factor step in two hops: the outer callback receives the account's
 * registered emails and asks the resolver to send a code to the first one, and the nested
 * VerificationCodeCallback receives the result of that send. When the code is sent, the nested
 * callback stores the SDK's verify-code resolver on the shared GigyaClient. Neither callback
 * notifies a caller directly. Both report SDK errors to analytics through GigyaClient.reportError
 * as an InvalidCodeError under their own endpoint name, then log the error data.
 */
package app.gigya

import com.gigya.android.sdk.network.GigyaError
import com.gigya.android.sdk.tfa.models.EmailModel
import com.gigya.android.sdk.tfa.resolvers.IVerifyCodeResolver
import com.gigya.android.sdk.tfa.resolvers.email.RegisteredEmailsResolver
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger

@Instrumented
class EmailVerificationCallback(private val sender: EmailVerificationResolver?, private val language: String, private val client: GigyaClient) : RegisteredEmailsResolver.ResultCallback {
    /**
     * Errors while listing registered emails are reported and logged.
     */
    override fun onError(gigyaError: GigyaError) {
        val exception: InvalidCodeError = InvalidCodeError(gigyaError.statusCode, gigyaError.errorCode)
        client.reportError(exception, "accounts.tfa.email.getEmails", exception.statusCode.toString(), exception.errorCode.toString(), gigyaError.localizedMessage)
        AppLogger.d("TFA : gigyaError : %s. ", gigyaError.data)
    }
    override fun onRegisteredEmails(list: List<EmailModel>) {
        // An empty list throws IndexOutOfBoundsException; otherwise the first registered email is
        // used.
        val registeredEmail = list[0]
        // Each send gets a new VerificationCodeCallback that holds this same client, so the
        // resolver it receives is stored on the same GigyaClient.
        val codeCallback = VerificationCodeCallback(client)
        // sender must be non-null here.
        sender!!.sendEmailCode(registeredEmail, language, codeCallback)
    }

    /**
     * Each callback implements the whole ResultCallback interface but acts only on its own step,
     * so the methods it does not use have empty bodies.
     */
    override fun onEmailVerificationCodeSent(iVerifyCodeResolver: IVerifyCodeResolver?) {}
    @Instrumented
    class VerificationCodeCallback(private val client: GigyaClient) : RegisteredEmailsResolver.ResultCallback {
        override fun onError(gigyaError: GigyaError) {
            // A failed send is reported and logged, but no caller is notified.
            val exception: InvalidCodeError = InvalidCodeError(gigyaError.statusCode, gigyaError.errorCode)
            client.reportError(exception, "accounts.tfa.email.sendVerificationCode", exception.statusCode.toString(), exception.errorCode.toString(), gigyaError.localizedMessage)
            AppLogger.d("TFA : gigyaError : %s. ", gigyaError.data)
        }

        override fun onEmailVerificationCodeSent(iVerifyCodeResolver: IVerifyCodeResolver?) {
            client.verifyCodeResolver = iVerifyCodeResolver
            AppLogger.d("TFA : on code sent")
        }

        override fun onRegisteredEmails(list: List<EmailModel>) {}
    }
}
