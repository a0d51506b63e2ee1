/*
 * On success, removes "account_subscription_email" and "isSubscribed" from the view model's shared
 * preferences; on failure it only logs. apply() commits the removal in memory at once and writes
 * it to disk asynchronously.
 */
package loyalty.linksuccess;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;
import responses.EmptyResponse;


import logging.AppLogger;

import app.prefs.AppPreferences;

public final class AccountSubscriptionCallback implements ResultCallback<EmptyResponse> {
    public final LoyaltyCardLinkSuccessViewModel viewModel;

    public AccountSubscriptionCallback(LoyaltyCardLinkSuccessViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(EmptyResponse response) {
        AppPreferences prefs = viewModel.prefsStore;
        prefs.preferences.edit().remove("account_subscription_email").remove("isSubscribed").apply();
    }

    @Override
    public final void onFailure(@NonNull Throwable t) {
        AppLogger.log(t);
    }
}
