package app.gigya

import com.gigya.android.sdk.Gigya
import com.gigya.android.sdk.tfa.resolvers.IVerifyCodeResolver
import com.gigya.android.sdk.tfa.resolvers.VerifyCodeResolver

/**
 * One e-mail TFA verification of a pending registration: SendCodeCallback fills in the assertion
 * and phvToken; verifyCode completes the e-mail verification, after which
 * FinalizeRegistrationCallback finalizes the registration under regToken.
 */
class TfaSession(val gigya: Gigya<Account2>, val regToken: String) : IVerifyCodeResolver {

    var gigyaAssertion: String? = null

    var phvToken: String? = null

    override fun verifyCode(
        provider: String?,
        verificationCode: String?,
        rememberDevice: Boolean,
        resultCallback: VerifyCodeResolver.ResultCallback
    ) {
        val params: MutableMap<String, Any?> = hashMapOf()
        params["gigyaAssertion"] = gigyaAssertion
        params["phvToken"] = phvToken
        params["code"] = verificationCode
        params["regToken"] = regToken
        gigya.send("accounts.tfa.email.completeVerification", params, FinalizeRegistrationCallback(this, resultCallback))
    }
}
