/*
 * Handles the result of a sign-out request. On success it sends logged-out analytics, clears the
 * session's deep-link, impression and selection state, sets the static login status to NOT_LOGGED
 * and posts signOutEvent. On failure it only posts loginErrorEvent.
 */
package account.settings.ui;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.prefs.LoginType;

import app.util.date.DateFormatUtils;

import product.ProductCode;

@Instrumented
public final class LogoutCallback implements ResultCallback {

    public final AccountSettingsViewModel viewModel;

    public LogoutCallback(AccountSettingsViewModel accountSettingsViewModel) {
        this.viewModel = accountSettingsViewModel;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        this.viewModel.loginErrorEvent.postValue(Boolean.TRUE);
    }

    @Override
    public final void onSuccess(Object obj) {
        String result = (String) obj;
        this.viewModel.logScreenAnalytics();
        // These session fields are reset one by one so the next login starts with no deep-link,
        // impression or selection state left over.
        this.viewModel.loginSession.deeplinkLoggedIn = false;
        this.viewModel.loginSession.deeplinkRegistering = false;
        this.viewModel.loginSession.outageImpressionLogged = false;
        this.viewModel.loginSession.marketingImpressionsLogged = false;
        this.viewModel.loginSession.flagJ = false;
        this.viewModel.loginSession.flagK = false;
        this.viewModel.loginSession.selectedValue = null;
        // MergeStatusObserver reads this static status, so after sign-out it stops refetching the
        // loyalty account on start.
        DateFormatUtils.loginStatus = ProductCode.NOT_LOGGED;
        this.viewModel.signOutEvent.postValue(LoginType.BANK_LOGIN.name());
    }
}
