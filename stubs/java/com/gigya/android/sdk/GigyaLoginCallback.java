// Stand-in for the Gigya SDK's login/registration callback (the SDK is not served by a registry).
// The interruption hooks do nothing unless a subclass overrides them.
package com.gigya.android.sdk;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver;
import com.gigya.android.sdk.interruption.link.ILinkAccountsResolver;
import com.gigya.android.sdk.interruption.tfa.TFAResolverFactory;

import java.util.List;

public abstract class GigyaLoginCallback<T> extends GigyaCallback<T> {
    public void onConflictingAccounts(GigyaApiResponse response, ILinkAccountsResolver resolver) {
    }

    public void onPendingPasswordChange(GigyaApiResponse response) {
    }

    public void onPendingRegistration(GigyaApiResponse response, IPendingRegistrationResolver resolver) {
    }

    public void onPendingTwoFactorRegistration(GigyaApiResponse response, List<String> inactiveProviders,
                                               TFAResolverFactory resolverFactory) {
    }

    public void onPendingTwoFactorVerification(GigyaApiResponse response, List<String> activeProviders,
                                               TFAResolverFactory resolverFactory) {
    }

    public void onPendingVerification(GigyaApiResponse response, String regToken) {
    }
}
