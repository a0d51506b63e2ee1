// Stand-in for the Gigya SDK's registered-emails resolver callback holder (the SDK is not served by a registry).
package com.gigya.android.sdk.tfa.resolvers.email;

import com.gigya.android.sdk.network.GigyaError;
import com.gigya.android.sdk.tfa.models.EmailModel;
import com.gigya.android.sdk.tfa.resolvers.IVerifyCodeResolver;

import java.util.List;

public class RegisteredEmailsResolver {
    public interface ResultCallback {
        void onRegisteredEmails(List<EmailModel> emails);

        void onEmailVerificationCodeSent(IVerifyCodeResolver resolver);

        void onError(GigyaError error);
    }
}
