/*
 * Signs the user out on a dialog click and picks one of two paths from the session's landing login
 * method. Bank login signs out of the loyalty repository, clears two stored keys and runs the
 * account manager's logout with a loading callback. Any other method resets in-memory session
 * flags, logs analytics, signs out, persists the not-logged state and posts TRIANGLE_LOGIN on the
 * sign-out event.
 */
package account.settings.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Pair;

import account.auth.AccountRepository;
import app.prefs.AppPreferences;
import app.prefs.LoginType;
import app.callbacks.CallbackFactory;
import product.ProductCode;
import app.util.date.DateFormatUtils;
import ca.renlerix.app.SharedPreferencesHelper;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;

public final class SignOutClickListener implements DialogInterface.OnClickListener {
    public final AccountSettingsFragment fragment;

    public SignOutClickListener(AccountSettingsFragment accountSettingsFragment) {
        this.fragment = accountSettingsFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int unused) {
        AccountSettingsViewModel viewModel = this.fragment.getViewModel();
        AccountRepository loyaltyRepository = viewModel.loyaltyRepository;
        AppPreferences appPreferences = viewModel.loginSession;
        String landingLoginMethod = appPreferences.getLandingLoginMethod();
        SharedPreferences preferences = appPreferences.preferences;
        // Case-sensitive match on the enum name, so a value with different letter case takes the
        // other branch.
        if (landingLoginMethod.equals(LoginType.BANK_LOGIN.name())) {
            loyaltyRepository.signOut(true);
            appPreferences.firstLaunchFlag = false;
            // Each removal uses its own editor and apply(), so the two writes are asynchronous and
            // not grouped into one commit.
            preferences.edit().remove("bank_dashboard_commitment_banner_type").apply();
            preferences.edit().remove("transientReferenceId").apply();
            // Completion is routed through the loading callback and LogoutCallback combined,
            // so loadingState follows this logout.
            viewModel.accountManager.logout(CallbackFactory.combine(CallbackFactory.loadingCallback(viewModel.getLoading()), new LogoutCallback(viewModel)));
            return;
        }
        appPreferences.lastLoginPair = new Pair<>(Boolean.FALSE, "");
        appPreferences.deeplinkLoggedIn = false;
        appPreferences.deeplinkRegistering = false;
        appPreferences.outageImpressionLogged = false;
        appPreferences.marketingImpressionsLogged = false;
        appPreferences.flagJ = false;
        appPreferences.flagK = false;
        // Screen analytics run before the repository sign-out, and only in this branch.
        viewModel.logScreenAnalytics();
        loyaltyRepository.signOut(true);
        // Marks the user as signed out globally and persists that state
        SharedPreferencesHelper.putString(preferences, "ca.renlerix.retail.prefs_triangle_user_sign_in_state", (DateFormatUtils.loginStatus = ProductCode.NOT_LOGGED).toString());
        // postValue hands the value to the main thread later, so observers see the event after
        // this method returns.
        viewModel.signOutEvent.postValue(LoginType.TRIANGLE_LOGIN.name());
    }
}
