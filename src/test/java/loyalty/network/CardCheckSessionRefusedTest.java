/*
 * Checks two card-entry screens for a member whose session the loyalty-card server refuses.
 * refusedMember signs the member in through the Gigya SDK against the replacement server. It waits
 * for the callback, then sets a flag in the server's loyaltycards state. Each test starts a host
 * activity with its own injector and signs the member in before showing the screen. It then
 * submits a card number, waits for the resulting dialog and taps its button, expecting the
 * authorization activity to be the next one started. The restore step signs out and clears the
 * flag so the shared server state does not carry over to other tests.
 */
package loyalty.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.gigya.Account2;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.LinkCardSubcomponentFactory;
import ca.renlerix.app.R;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment;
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

import registration.joinlink.ActionRegisterLinkRewardCard;
import replacementserver.ReplacementServer;

/**
 * The loyalty-card check refused with HTTP 401 for a signed-in member: the call fails as unauthorized (after the
 * interceptor's one retry with the member's token) and each screen asks the member to sign in again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CardCheckSessionRefusedTest {

    @After
    public void restore() throws Exception {
        // Signing out comes first so the next test starts with no signed-in member, whatever this
        // test left behind.
        Gigya.getInstance(Account2.class).logout();
        // The flag is removed while holding the state object's monitor, as it is set in
        // refusedMember.
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("loyaltycards").remove("sessionRefused");
        }
    }

    /** A member signed in on the sign-in service, whose session the card check then refuses. */
    private static void refusedMember(AppTestSupport.Host host, String email) throws Exception {
        // Prepares the app for a returning user before the SDK client is obtained, so the client
        // is created with that setup.
        AppTestSupport.returningUser("TRIANGLE_LOGIN");
        host.component.gigyaClientProvider.get().getGigya();
        boolean[] signedIn = {false};
        Map<String, Object> params = new HashMap<>();
        // The registration token comes from a pending registration made for this email.
        // finalizeRegistration then completes it and leaves the member signed in.
        params.put("regToken", SignInSdkSupport.registerPending(email, "Maple#2024"));
        Gigya.getInstance(Account2.class).send("accounts.finalizeRegistration", params, new GigyaCallback<GigyaApiResponse>() {
            @Override public void onSuccess(GigyaApiResponse response) { signedIn[0] = true; }
            // A failed sign-in is not reported here; the test would instead stop in idleUntil,
            // since the flag never turns true.
            @Override public void onError(GigyaError error) { }
        });
        // The SDK answers through a callback, so the looper is run until it has set the flag. The
        // refusal is only switched on after this.
        AppTestSupport.idleUntil(() -> signedIn[0]);
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("loyaltycards").addProperty("sessionRefused", true);
        }
    }

    @Test
    public void theLinkCardStepOffersToSignInAgain() throws Exception {
        // The host injects each created instance through a link-card subcomponent built from the
        // app component, so the fragment gets its dependencies as in the app.
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new LinkCardSubcomponentFactory(component).create(instance).inject(instance));
        refusedMember(host, "refused.link@example.com");
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        // Navigating with the action puts an entry on the back stack that carries the action's
        // arguments, which the fragment then receives as its own.
        nav.navigate(new ActionRegisterLinkRewardCard("LinkRewardsCardForCreateOnlineAccount"));
        LinkCardFragment fragment = new LinkCardFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);

        // Entering a card number and submitting starts the card check that the server refuses.
        fragment.binding.prefixInputField.setText("9940000011");
        fragment.binding.submitButton.performClick();
        // The dialog is created asynchronously, so the looper runs until the fragment has a
        // navigator with an inflated view.
        AppTestSupport.idleUntil(() -> fragment.navigator != null && fragment.navigator.getView() != null);
        assertEquals(host.getString(R.string.link_card_dialog_title),
                ((TextView) fragment.navigator.requireView().findViewById(R.id.footer_text_5eb)).getText().toString());

        // Tapping this dialog button must start the authorization activity, which is read from the
        // Robolectric shadow of the host.
        fragment.navigator.requireView().findViewById(R.id.button_4fc).performClick();
        assertEquals(AuthorizationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAddCardScreenOffersToSignInAgain() throws Exception {
        // This screen is injected through the component's injector map instead of a dedicated
        // subcomponent.
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        refusedMember(host, "refused.add@example.com");
        // The graph starts at the account_link destination, with no start arguments.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph_gp, R.id.account_link, null);
        // Fragment creation is posted to the main looper, so it is idled before the primary
        // navigation fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        AddCardFragment fragment = (AddCardFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        fragment.binding.prefixInputField.setText("739950000017");
        fragment.binding.submitButton.performClick();
        // The add-card screen keeps its dialog in a field named dialog, and the test waits until
        // its view exists before tapping.
        AppTestSupport.idleUntil(() -> fragment.dialog != null && fragment.dialog.getView() != null);
        fragment.dialog.requireView().findViewById(R.id.button_4fc).performClick();
        assertEquals(AuthorizationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
