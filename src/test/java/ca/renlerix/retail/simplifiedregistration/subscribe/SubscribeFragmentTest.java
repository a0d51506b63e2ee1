/*
 * Checks the subscription step against the in-process replacement server, whose shared state keeps
 * each e-mail's recorded preferences. The open helper registers a pending account and finalises it
 * through the account API. It then starts the registration graph at the subscription destination
 * and returns the primary fragment. Each test clicks one button and reads two things: the server
 * state, through preferences, to see what was sent, and the host's result intent, to see where the
 * flow returns.
 */
package ca.renlerix.retail.simplifiedregistration.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import app.gigya.Account2;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.SignInSdkSupport;
import com.gigya.android.sdk.Gigya;
import com.gigya.android.sdk.GigyaCallback;
import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.network.GigyaError;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * E-mail subscription step of the simplified registration: Subscribe records the new member's e-mail choice with the
 * account API and returns to the dashboard; Skip sends nothing and returns at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SubscribeFragmentTest {

    /**
     * Returns the preferences object stored under the e-mail, or null when the server holds no
     * entry; the null case is how Skip is shown to have sent nothing.
     */
    private static JsonObject preferences(String email) throws Exception {
        // The read holds the shared state's lock, so it cannot interleave with other code that
        // locks the same object while changing it.
        synchronized (ReplacementServer.shared().state) {
            JsonObject all = ReplacementServer.shared().state("retail_auth").getAsJsonObject("preferences");
            return all.has(email) ? all.getAsJsonObject(email) : null;
        }
    }

    private static SubscribeFragment open(String email) throws Exception {
        String regToken = SignInSdkSupport.registerPending(email, "Maple#2024");
        // The one-element array lets the anonymous callback set a flag that the polling lambda can
        // read. Both success and error set it, so a failed finalise ends the wait instead of
        // hanging it.
        boolean[] done = new boolean[1];
        Gigya.getInstance(Account2.class).send("accounts.finalizeRegistration", Collections.singletonMap("regToken", regToken),
                new GigyaCallback<GigyaApiResponse>() {
                    @Override public void onSuccess(GigyaApiResponse response) { done[0] = true; }
                    @Override public void onError(GigyaError error) { done[0] = true; }
                });
        AppTestSupport.idleUntil(() -> done[0]);
        // The component's injector map supplies injection for whichever fragment the graph opens.
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_simplified_registration, R.id.subscribeFragment, null);
        // Idling runs the graph's pending fragment transaction, so the primary navigation fragment
        // exists before the cast.
        shadowOf(Looper.getMainLooper()).idle();
        return (SubscribeFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void subscribeRecordsTheChoiceAndReturnsToTheDashboard() throws Exception {
        SubscribeFragment subscribe = open("subscribe.member@example.com");
        // The subscribe text must mention the address that offers are sent from.
        assertTrue(subscribe.binding.subscribeText.getText().toString().contains("offers@renlerix.ca"));

        subscribe.binding.subscribeButton.performClick();
        // The result intent appearing is the sign that the click's work has finished, so the
        // server state can be read afterwards.
        AppTestSupport.idleUntil(() -> shadowOf(subscribe.requireActivity()).getResultIntent() != null);

        JsonObject sent = preferences("subscribe.member@example.com");
        // Subscribe must have stored enableSubscription as true for this e-mail.
        assertTrue(sent.get("enableSubscription").getAsBoolean());
        assertEquals("DASHBOARD", shadowOf(subscribe.requireActivity()).getResultIntent().getType());
        // A DASHBOARD type together with RESULT_OK tells the caller to show the dashboard.
        assertEquals(Activity.RESULT_OK, shadowOf(subscribe.requireActivity()).getResultCode());
    }

    @Test
    public void skipSendsNothing() throws Exception {
        SubscribeFragment subscribe = open("skip.member@example.com");

        subscribe.binding.skipButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("DASHBOARD", shadowOf(subscribe.requireActivity()).getResultIntent().getType());
        // A null entry proves that no preference call reached the server for this e-mail.
        assertNull(preferences("skip.member@example.com"));
    }
}
