package ca.renlerix.app;

import static ca.renlerix.testing.AppTestSupport.click;
import static ca.renlerix.testing.AppTestSupport.tagged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.DialogFragment;

import app.gigya.Account2;
import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
import ca.renlerix.retail.account.deleteaccount.DeleteAccountFragment;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.SignInSdkSupport;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import product.ProductCode;
import replacementserver.ReplacementServer;

/**
 * Delete account from the settings list: the retail service refuses the deletion, and back on settings the failure
 * dialog tells the member so; its OK button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SettingsDeleteAccountTest {

    private final ProductCode loginStatus = DateFormatUtils.loginStatus;

    @After
    public void restore() {
        Gigya.getInstance(Account2.class).logout();
        DateFormatUtils.loginStatus = loginStatus;
    }

    @Test
    public void aRefusedDeletionShowsTheFailureDialogOnSettings() throws Exception {
        // A session on the sign-in SDK for a member that the retail service no longer has.
        Map<String, Object> params = new HashMap<>();
        params.put("regToken", SignInSdkSupport.registerPending("refused.delete@example.com", "Maple#2024"));
        boolean[] signedIn = {false};
        Gigya.getInstance(Account2.class).send("accounts.finalizeRegistration", params, new GigyaCallback<GigyaApiResponse>() {
            @Override public void onSuccess(GigyaApiResponse response) { signedIn[0] = true; }
            @Override public void onError(GigyaError error) { }
        });
        AppTestSupport.idleUntil(() -> signedIn[0]);
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("retail_auth").getAsJsonObject("users").remove("refused.delete@example.com");
        }
        SettingsRows screen = new SettingsRows();
        AppTestSupport.resumeComposeUiDispatcher();

        screen.row(row -> row == SettingsItem.DELETE_ACCOUNT).itemView.performClick();
        AppTestSupport.idleUntil(() -> screen.screen() instanceof DeleteAccountFragment && screen.screen().getView() != null);
        View delete = screen.screen().getView();
        click(delete, tagged("deleteAccountFirstScreen:continueButton"));
        click(delete, tagged("deleteAccountSecondScreen:continueButton"));
        View confirmDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String confirm = screen.host.getString(ca.renlerix.retail.account.core.common.deleteaccount.R.string.delete_account_dialog_positive);
        click(confirmDialog, n -> confirm.equals(String.valueOf(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).replaceAll("^\\[|\\]$", "")));

        // Back on settings, the failure dialog shows; OK closes it.
        AppTestSupport.idleUntil(() -> screen.host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment") != null);
        assertTrue(screen.screen() instanceof AccountSettingsFragment);
        DialogFragment failure = (DialogFragment) screen.host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment");
        AppTestSupport.idleUntil(() -> failure.getView() != null);
        TextView heading = failure.getView().findViewById(R.id.footer_text_5eb);
        assertEquals(screen.host.getString(R.string.settings_delete_account_failure_heading), heading.getText().toString());
        failure.getView().findViewById(R.id.button_4fc).performClick();
        AppTestSupport.idleUntil(() -> screen.host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment") == null);
        assertNull(screen.host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment"));
        assertEquals(R.id.nav_account, screen.navHost.getNavController().getCurrentDestination().getId());
    }
}
