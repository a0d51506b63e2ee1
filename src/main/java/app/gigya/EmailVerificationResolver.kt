/*
 * Runs email two-factor verification for a registration token by chaining Gigya REST calls.
 * getRegisteredEmails starts initTFA. Its callback stores the returned assertion on this resolver
 * and then fetches the registered emails. sendEmailCode later reuses that assertion to request a
 * code. Because the assertion is shared mutable state, sendEmailCode only works after
 * getRegisteredEmails has succeeded.
 */
package app.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.network.adapter.RestAdapter
import com.gigya.android.sdk.tfa.models.EmailModel
import com.gigya.android.sdk.tfa.models.InitTFAModel
import com.gigya.android.sdk.tfa.models.VerificationCodeModel
import com.gigya.android.sdk.tfa.resolvers.email.IRegisteredEmailsResolver
import com.gigya.android.sdk.tfa.resolvers.email.RegisteredEmailsResolver
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EmailVerificationResolver(
    val gigya: Gigya<Account2>,
    private val regToken: String
) : IRegisteredEmailsResolver {

    /**
     * Set by InitTfaCallback when initTFA succeeds. It stays null until then, and sendEmailCode
     * sends whatever value it holds.
     */
    var gigyaAssertion: String? = null
    /**
     * The one session object that SendCodeCallback fills in and hands to the caller.
     */
    val session = TfaSession(gigya, regToken)

    override fun getRegisteredEmails(resultCallback: RegisteredEmailsResolver.ResultCallback) {
        val params: MutableMap<String, Any?> = hashMapOf()
        params["regToken"] = regToken
        params["provider"] = "gigyaEmail"
        params["mode"] = "verify"
        gigya.send(
            "accounts.tfa.initTFA",
            params,
            RestAdapter.POST,
            InitTFAModel::class.java,
            InitTfaCallback(resultCallback, this)
        )
    }

    /**
     * This overload without a language does nothing, so its resultCallback is never called.
     */
    override fun sendEmailCode(
        emailModel: EmailModel,
        resultCallback: RegisteredEmailsResolver.ResultCallback
    ) {
        // No-op
    }

    override fun sendEmailCode(
        verifiedEmail: EmailModel,
        lang: String,
        resultCallback: RegisteredEmailsResolver.ResultCallback
    ) {
        val params: MutableMap<String, Any?> = hashMapOf()
        params["emailID"] = verifiedEmail.id
        params["gigyaAssertion"] = gigyaAssertion
        params["lang"] = lang
        gigya.send(
            "accounts.tfa.email.sendVerificationCode",
            params,
            RestAdapter.POST,
            VerificationCodeModel::class.java,
            SendCodeCallback(resultCallback, this)
        )
    }
}
