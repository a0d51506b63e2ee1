// Stand-in for the Gigya SDK's sendVerificationCode reply (the SDK is not served by a registry).
package com.gigya.android.sdk.tfa.models;

public class VerificationCodeModel {
    private String phvToken;

    public String getPhvToken() {
        return phvToken;
    }
}
