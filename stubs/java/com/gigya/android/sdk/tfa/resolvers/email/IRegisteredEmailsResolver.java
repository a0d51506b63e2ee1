// Stand-in for the Gigya SDK's registered-emails resolver (the SDK is not served by a registry).
package com.gigya.android.sdk.tfa.resolvers.email;

import com.gigya.android.sdk.tfa.models.EmailModel;

public interface IRegisteredEmailsResolver {
    void getRegisteredEmails(RegisteredEmailsResolver.ResultCallback resultCallback);

    void sendEmailCode(EmailModel email, RegisteredEmailsResolver.ResultCallback resultCallback);

    void sendEmailCode(EmailModel email, String lang, RegisteredEmailsResolver.ResultCallback resultCallback);
}
