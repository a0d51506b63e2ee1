/*
 * Shows the multi-card e-mail preferences fragment for a seeded cardholder with three cards,
 * signed in through a hand-built BankSignInViewModel, while editing TR-7801. showCards does the
 * seeding, the sign-in and the argument setup, then measures and lays out the list so its rows can
 * be read. marketing reads one account's eMarketingOptInState from the gateway. One test ticks the
 * second listed card, saves, and checks the stored choice of all three accounts. The other rebinds
 * a ticked row to a different position and checks that the checkbox follows the bound item, not
 * the recycled view.
 */
package ca.renlerix.bank.contact_info.multicard_manage_email_preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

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

import dagger.android.AndroidInjector;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** E-mail preferences for several cards: the screen lists the other primary cards, and save sends the choice to the ticked ones. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MultiCardEmailPreferencesFragmentTest {

    @Test
    public void savesTheMarketingChoiceForTheTickedCards() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        MultiCardEmailPreferencesFragment fragment = showCards(server);

        // The card being edited is left out of the list
        RecyclerView list = fragment.binding.listSection.list;
        // Three cards are seeded, and with TR-7801 being edited the list holds two.
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row is titled OMX (8765), and it is the row ticked for the save below.
        assertEquals("OMX (8765)", ((TextView) list.getChildAt(1).findViewById(ca.renlerix.bank.R.id.title_254)).getText().toString());
        ((CheckBox) list.getChildAt(1).findViewById(ca.renlerix.bank.R.id.check_box)).performClick();

        fragment.binding.button.performClick();
        AppTestSupport.idleUntil(() -> fragment.getViewModel().getMultiCardResult().getValue() != null);

        assertEquals(Boolean.TRUE, fragment.getViewModel().getMultiCardResult().getValue());
        // TR-7801, the edited card, takes ENABLED along with the ticked card.
        assertEquals("ENABLED", marketing(server, "TR-7801"));
        // The unticked card, TR-7802, keeps DISABLED, while TR-7803, the ticked second row, takes
        // ENABLED.
        assertEquals("DISABLED", marketing(server, "TR-7802"));
        assertEquals("ENABLED", marketing(server, "TR-7803"));
    }

    @Test
    public void aRecycledRowShowsItsOwnCardsChoice() throws Exception {
        MultiCardEmailPreferencesFragment fragment = showCards(GatewayTestSupport.start());
        RecyclerView list = fragment.binding.listSection.list;
        // box belongs to the second row's view, which is rebound below.
        CheckBox box = list.getChildAt(1).findViewById(ca.renlerix.bank.R.id.check_box);
        box.performClick();

        // A scroll binds a recycled row to another card: here the ticked row to the unticked first card
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(1)), 0);

        // After rebinding to position 0, the same CheckBox shows the first card's unticked state.
        assertFalse(box.isChecked());
        // The tick stays on item 1's model, so selection lives in the adapter's items rather than
        // in the row view.
        assertTrue(fragment.mManageEmailPreferencesMulticardAdapter.getItems().get(1).isSelectedCard());
    }

    /**
     * Builds the signed-in state and returns the shown fragment with its list laid out, so each
     * test starts from the same three seeded cards.
     */
    @SuppressWarnings("unchecked")
    private static MultiCardEmailPreferencesFragment showCards(ReplacementServer server) throws Exception {
        CardholderTestSupport.seed(server, "owen.multi", "TR-7801", "TR-7802", "TR-7803");
        // The user's profile is set to ACTIVE before sign-in.
        server.state("bank").getAsJsonObject("users").getAsJsonObject("owen.multi").getAsJsonObject("profile")
                .addProperty("profileState", "ACTIVE");

        AppTestSupport.Host host = AppTestSupport.startHost(
                c -> new MultiCardEmailPreferencesSubcomponentFactory(c).create(new MultiCardEmailPreferencesFragment()));
        TriangleAppComponent c = host.component;
        c.surveyProvider.get().sessionManager = new EdgeEventForwarder(c.configProvider.get(), screen -> null, Collections.emptyMap());
        BankSignInViewModel signIn = new BankSignInViewModelProvider(c.interceptorProvider,
                new CryptoManagerProvider(c.applicationContextProvider), UserSettingsStore::new,
                new SdkStoreProvider(new FirstStoreProvider(c.contextProvider), new SecondStoreProvider(c.contextProvider)),
                c.cardRepositoryProvider, c.clockProvider, c.userPreferencesProvider, c.configProvider, c.deviceInfoProvider,
                c.crashReporterProvider).get();
        signIn.signIn("owen.multi", "Cedar#2024", false, false);
        GatewayTestSupport.await(() -> signIn.isSignedIn.getValue() != null);
        // Unlike await alone, this check fails the setup if sign-in came back FALSE.
        assertEquals(Boolean.TRUE, signIn.isSignedIn.getValue());

        MultiCardEmailPreferencesFragment fragment = new MultiCardEmailPreferencesFragment();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7801");
        // eMailId is empty here, and the tests in this class check only the marketing states.
        args.putString("eMailId", "");
        args.putString("eMarketEnable", "ENABLED");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        RecyclerView list = fragment.binding.listSection.list;
        // Rows exist only after layout: width exactly 1080, height at most 1920, then layout, so
        // getChildAt returns bound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return fragment;
    }

    /**
     * Returns the stored eMarketingOptInState of the account with the given reference, such as the
     * ENABLED or DISABLED asserted above.
     */
    private static String marketing(ReplacementServer server, String reference) {
        return CardholderTestSupport.account(server, reference).getAsJsonObject("commProfile")
                .get("eMarketingOptInState").getAsString();
    }
}
