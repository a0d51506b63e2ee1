/*
 * Kotlin callback that receives whether the session is still valid. It always clears the
 * fragment's session check and loyalty refresh flag, and opens the authorization screen only when
 * the session is invalid.
 */
package account.settings.ui;

import android.content.Intent;

import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PartialAuthCallback implements Function1 {
    public final AccountSettingsFragment fragment;

    public PartialAuthCallback(AccountSettingsFragment accountSettingsFragment) {
        this.fragment = accountSettingsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing means a null argument throws before any flag is cleared.
        boolean sessionValid = (Boolean) obj;
        AccountSettingsFragment accountSettingsFragment = this.fragment;
        accountSettingsFragment.setCheckSession(false);
        accountSettingsFragment.getViewModel().canRefreshLoyalty = false;
        if (!sessionValid) {
            // Started without a request code, unlike the sign-in launched by LoginStateObserver.
            accountSettingsFragment.startActivity(new Intent(accountSettingsFragment.requireContext(), AuthorizationActivity.class));
        }
        return Unit.INSTANCE;
    }
}
