/*
 * Drives the delete-account screen, built by its own injector, from a settings destination through
 * both pages and the confirm dialog. It checks the result handed back to settings.
 * deleteFromSettings signs a member in on the sign-in SDK through a pending registration. It can
 * remove that member from the replacement server's retail users first, then builds a
 * two-destination nav graph and navigates to delete. The tests compare the returned result, the
 * server's user table, the app's account and the SDK session.
 */
package ca.renlerix.retail.account.deleteaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static ca.renlerix.testing.AppTestSupport.click;
import static ca.renlerix.testing.AppTestSupport.tagged;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.FragmentNavigator;

import app.gigya.Account2;
import ca.renlerix.app.DeleteAccountFragmentInjectorFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.retail.account.core.common.deleteaccount.DeleteAccountResult;
import ca.renlerix.retail.account.core.common.deleteaccount.R;
import ca.renlerix.retail.common.domain.model.Account;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.SignInSdkSupport;

import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/** Delete account from settings, injected by its own injector: the member goes through both pages and confirms. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class DeleteAccountFragmentTest {

    /**
     * An empty fragment used as the graph's start destination, so returning to it after deletion
     * can be seen through the nav controller.
     */
    public static class Settings extends Fragment {
    }

    /**
     * host, nav and settingsId are set by deleteFromSettings and read by the tests after it
     * returns.
     */
    private AppTestSupport.Host host;
    private NavHostController nav;
    private int settingsId;

    /**
     * A member with a session on the sign-in SDK (whose JWT names the account) opens delete account from settings,
     * continues through both pages and confirms in the dialog; the screen hands back to settings.
     */
    private DeleteAccountResult deleteFromSettings(String email, boolean known) throws Exception {
        // The host's injector factory runs DeleteAccountFragmentInjectorFactory on each fragment
        // instance, so the delete screen gets its own dependencies.
        host = AppTestSupport.startHost(
                component -> instance -> new DeleteAccountFragmentInjectorFactory(component).create(instance).inject(instance));
        AppTestSupport.resumeComposeUiDispatcher();
        Map<String, Object> params = new HashMap<>();
        // registerPending returns a registration token, and finalizing it on the sign-in SDK
        // creates the session that the delete flow acts on.
        params.put("regToken", SignInSdkSupport.registerPending(email, "Maple#2024"));
        // A one-element array lets the anonymous callback set a flag the enclosing method can
        // read. On error it stays false.
        boolean[] signedIn = {false};
        Gigya.getInstance(Account2.class).send("accounts.finalizeRegistration", params, new GigyaCallback<GigyaApiResponse>() {
            @Override public void onSuccess(GigyaApiResponse response) { signedIn[0] = true; }
            @Override public void onError(GigyaError error) { }
        });
        AppTestSupport.idleUntil(() -> signedIn[0]);
        // With known false, the email is removed from the retail service's users after sign-in, so
        // the SDK session exists but the retail side has no such member. The shared state is
        // edited under its own lock.
        if (!known) {
            synchronized (ReplacementServer.shared().state) {
                ReplacementServer.shared().state("retail_auth").getAsJsonObject("users").remove(email);
            }
        }

        FrameLayout container = AppTestSupport.content(host);
        nav = AppTestSupport.navHost(host, container);
        FragmentNavigator fragments = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class);
        // The graph holds only the settings destination and the delete screen, with settings as
        // the start, so the delete screen's back-navigation lands on settingsId.
        NavGraph graph = new NavGraph(nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        FragmentNavigator.Destination settings = new FragmentNavigator.Destination(fragments);
        settingsId = View.generateViewId();
        settings.setId(settingsId);
        settings.setClassName(Settings.class.getName());
        FragmentNavigator.Destination delete = new FragmentNavigator.Destination(fragments);
        delete.setId(View.generateViewId());
        delete.setClassName(DeleteAccountFragment.class.getName());
        graph.addDestination(settings);
        graph.addDestination(delete);
        graph.setStartDestination(settingsId);
        nav.setGraph(graph, null);
        // The main looper is idled so the graph's start destination is committed before navigating
        // on top of it.
        shadowOf(Looper.getMainLooper()).idle();
        nav.navigate(delete.getId());
        // Advancing the main looper's clock by 100 ms lets delayed posts from the navigation run
        // before the fragment's view is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View screen = host.getSupportFragmentManager().findFragmentById(container.getId()).getView();

        // The delete screen's two pages are passed in order by their tagged continue buttons,
        // which opens the confirm dialog.
        click(screen, tagged("deleteAccountFirstScreen:continueButton"));
        click(screen, tagged("deleteAccountSecondScreen:continueButton"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String confirm = host.getString(R.string.delete_account_dialog_positive);
        // The matcher stringifies a node's Text semantics property and strips one leading and one
        // trailing bracket. For example, a list holding the text Delete prints as [Delete] and
        // becomes Delete. A node without text yields the string null and never matches.
        click(dialog, n -> confirm.equals(String.valueOf(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).replaceAll("^\\[|\\]$", "")));

        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == settingsId);
        assertEquals(settingsId, nav.getCurrentDestination().getId());
        // The delete screen leaves its result in the settings entry's saved state under
        // accountDeletionResult. The cast gives null if the key is absent.
        return (DeleteAccountResult) nav.getCurrentBackStackEntry().getSavedStateHandle().get("accountDeletionResult");
    }

    @Test
    public void aMemberWhoConfirmsIsDeletedAndSignedOut() throws Exception {
        String email = "leaving.member@example.com";
        // The users object is read before deletion. The later check relies on it being the same
        // object the server edits.
        JsonObject users = ReplacementServer.shared().state("retail_auth").getAsJsonObject("users");

        assertEquals(DeleteAccountResult.DELETION_COMPLETE, deleteFromSettings(email, true));
        // The retail account is gone, and the app holds the guest.
        assertFalse(users.has(email));
        // After a completed deletion the app's account repository holds the guest account.
        assertEquals(Account.GUEST, host.component.accountRepositoryProvider.get().getAccount());
    }

    @Test
    public void aRefusedDeletionReportsTheFailureAndKeepsTheSession() throws Exception {
        // The retail service no longer has the member: it refuses, and nothing is signed out.
        assertEquals(DeleteAccountResult.DELETION_FAILED, deleteFromSettings("unknown.member@example.com", false));
        // A refused deletion leaves the sign-in SDK's session in place.
        assertNotNull(Gigya.getInstance(Account2.class).getSession());
    }
}
