// Stand-in for the Gigya SDK's two-factor email entry (the SDK is not served by a registry).
package com.gigya.android.sdk.tfa.models;

public class EmailModel {
    private String id;
    private String obfuscated;

    public EmailModel(String id, String obfuscated) {
        this.id = id;
        this.obfuscated = obfuscated;
    }

    public String getId() {
        return id;
    }

    public String getObfuscated() {
        return obfuscated;
    }
}
