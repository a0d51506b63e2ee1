// Stand-in for the Gigya SDK's accounts.tfa.email.getEmails reply (the SDK is not served by a registry).
package com.gigya.android.sdk.tfa.models;

import java.util.List;

public class GetEmailsModel {
    private List<EmailModel> emails;

    public List<EmailModel> getEmails() {
        return emails;
    }
}
