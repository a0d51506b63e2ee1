// Stand-in for the Gigya SDK's verify-code resolver (the SDK is not served by a registry).
package com.gigya.android.sdk.tfa.resolvers;

public interface IVerifyCodeResolver {
    void verifyCode(String provider, String verificationCode, boolean rememberDevice,
                    VerifyCodeResolver.ResultCallback resultCallback);
}
