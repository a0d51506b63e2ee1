// Stand-in for the Gigya SDK's accounts.tfa.initTFA reply (the SDK is not served by a registry).
package com.gigya.android.sdk.tfa.models;

public class InitTFAModel {
    private String gigyaAssertion;

    public String getGigyaAssertion() {
        return gigyaAssertion;
    }
}
