/*
 * Signs a seeded three-card cardholder in through a hand-built BankSignInViewModel and steps them
 * up. It then shows the multi-card e-mail preferences fragment, with a new address and ENABLED
 * marketing in its arguments. The list is measured and laid out by hand so its rows exist. Two
 * rows are ticked and save is pressed. The test waits for the multi-card result, then checks the
 * view model's e-mail update result, the address stored on the profile and TR-7812's marketing
 * state.
 */
package ca.renlerix.bank.contact_info.multicard_manage_email_preferences;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.events.EdgeEventForwarder;
import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.bank.signin.BankSignInViewModel;
import app.bank.signin.BankSignInViewModelProvider;
import app.biometric.CryptoManagerProvider;
import app.biometric.FirstStoreProvider;
import app.biometric.SdkStoreProvider;
import app.biometric.SecondStoreProvider;
import app.estatement.view.UserSettingsStore;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MultiCardEmailPreferencesSubcomponentFactory;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.testing.AppTestSupport;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** E-mail preferences for several cards with a new address: save sends the address for each ticked card, then the marketing choice. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MultiCardEmailAddressSaveTest {

    @Test
    public void aNewAddressIsSavedForEveryTickedCardThenTheMarketingChoice() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // Seeding and the profileState change are done under the server's lock.
        synchronized (server.state) {
            CardholderTestSupport.seed(server, "olga.multi", "TR-7811", "TR-7812", "TR-7813");
            server.state("bank").getAsJsonObject("users").getAsJsonObject("olga.multi").getAsJsonObject("profile")
                    .addProperty("profileState", "ACTIVE");
        }
        // create is given a fresh fragment instance; the fragment shown later is a separate one
        // made below.
        AppTestSupport.Host host = AppTestSupport.startHost(
                c -> new MultiCardEmailPreferencesSubcomponentFactory(c).create(new MultiCardEmailPreferencesFragment()));
        TriangleAppComponent c = host.component;
        c.surveyProvider.get().sessionManager = new EdgeEventForwarder(c.configProvider.get(), screen -> null, Collections.emptyMap());
        // The sign-in view model is assembled from the component's providers plus hand-made crypto
        // and store providers, and get produces the instance.
        BankSignInViewModel signIn = new BankSignInViewModelProvider(c.interceptorProvider,
                new CryptoManagerProvider(c.applicationContextProvider), UserSettingsStore::new,
                new SdkStoreProvider(new FirstStoreProvider(c.contextProvider), new SecondStoreProvider(c.contextProvider)),
                c.cardRepositoryProvider, c.clockProvider, c.userPreferencesProvider, c.configProvider, c.deviceInfoProvider,
                c.crashReporterProvider).get();
        signIn.signIn("olga.multi", "Cedar#2024", false, false);
        // await returns once isSignedIn holds any value; this test does not check that the value
        // is TRUE.
        GatewayTestSupport.await(() -> signIn.isSignedIn.getValue() != null);
        // Step-up, which the edit e-mail failure test leaves out, comes after sign-in and before
        // the screen is shown.
        CardholderTestSupport.stepUp(server, "olga.multi");

        MultiCardEmailPreferencesFragment fragment = new MultiCardEmailPreferencesFragment();
        Bundle args = new Bundle();
        // TR-7811 is the card being edited; the other two seeded cards fill the list.
        args.putString("transientReferenceId", "TR-7811");
        // Unlike the other multi-card test, which passes an empty eMailId, this one passes a new
        // address, and the assertions below expect it on the profile.
        args.putString("eMailId", "olga.new@example.com");
        args.putString("eMarketEnable", "ENABLED");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        RecyclerView list = fragment.binding.listSection.list;
        // A RecyclerView creates child views only on layout; measuring at exactly 1080 wide and at
        // most 1920 tall, then laying out, produces the rows that getChildAt reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        ((CheckBox) list.getChildAt(0).findViewById(ca.renlerix.bank.R.id.check_box)).performClick();
        ((CheckBox) list.getChildAt(1).findViewById(ca.renlerix.bank.R.id.check_box)).performClick();

        fragment.binding.button.performClick();
        // The wait is on the multi-card result; the e-mail update result is read only after that
        // value has arrived.
        AppTestSupport.idleUntil(() -> fragment.getViewModel().getMultiCardResult().getValue() != null);

        assertEquals(Boolean.TRUE, fragment.getViewModel().getEmailUpdateResult().getValue());
        synchronized (server.state) {
            // The new address is stored once, on the user's profile, not per card.
            assertEquals("olga.new@example.com", server.state("bank").getAsJsonObject("users").getAsJsonObject("olga.multi")
                    .getAsJsonObject("profile").get("emailAddress").getAsString());
            // TR-7812, one of the listed cards, holds the ENABLED choice passed in eMarketEnable.
            assertEquals("ENABLED", CardholderTestSupport.account(server, "TR-7812").getAsJsonObject("commProfile")
                    .get("eMarketingOptInState").getAsString());
        }
    }
}
