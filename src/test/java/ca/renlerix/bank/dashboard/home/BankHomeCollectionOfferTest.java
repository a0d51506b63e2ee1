/*
 * Signs in through TriangleMainActivity against the shared ReplacementServer after rewriting its
 * bank state so the signed-in card reads as past due with a collection offer. It then waits until
 * the nav host's primary fragment is GartaZaFragment and checks the offer it holds. The flag
 * featurePTP_Android is switched on by writing into Firebase Remote Config's private active map.
 * Both that map and the server state outlive one test in the process, so the server edits are
 * undone in a finally block right after sign-in and flagOff removes the flag.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ca.renlerix.app.BankMemberLinksTest;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.bank.brilanix.collection_offer.GartaZaFragment;
import ca.renlerix.bank.brilanix.networking.model.GartaZaModel;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Bank offers on the bank home (retrieveOffers), from the app's start (bank sign-in): a past-due cardholder without a
 * payment promise whose account has a collection offer is taken to the missed-payment offer screen with that offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomeCollectionOfferTest {

    /**
     * Assigned only when sign-in returns; it stays null if signedIn throws, and cleanup then skips
     * the window teardown.
     */
    private TriangleMainActivity main;

    @After
    public void flagOff() throws Exception {
        // The live map belongs to the single per-process config, so the key put by the test is
        // removed here or it would carry into later tests.
        live().remove("featurePTP_Android");
        // Empties each ViewGroup window of the activity so its views don't linger into later
        // tests; other window types are left alone.
        if (main != null) AppTestSupport.windows(main).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    public void aPastDueCardWithACollectionOfferOpensTheOffer() throws Exception {
        // Set before sign-in starts, so any flag read during startup already sees it on.
        live().put("featurePTP_Android", "true");
        // The signed-in member's card, copied from jane.doe's, is past due (PD1) with nothing pending, and has the offer
        ReplacementServer server = ReplacementServer.shared();
        // Edits to this object show up in what the server returns, which is why the finally block
        // puts the saved copy back into this same map.
        JsonObject accounts = server.state("bank").getAsJsonObject("accounts");
        JsonObject card = server.state("bank").getAsJsonObject("users").getAsJsonObject("jane.doe").getAsJsonObject("profile")
                .getAsJsonArray("registeredCards").get(0).getAsJsonObject();
        JsonObject jane = accounts.getAsJsonObject("TR-1001");
        // Deep copy taken before any edit; the finally block re-adds it under TR-1001, replacing
        // the edited object.
        JsonObject saved = jane.deepCopy();
        jane.getAsJsonObject("statement").addProperty("state", "PD1");
        // Gson's asList() is a view backed by the array, so removeIf drops the AUTHORIZED
        // transactions from the server state itself, leaving nothing pending.
        jane.getAsJsonArray("transactions").asList().removeIf(tx -> "AUTHORIZED".equals(tx.getAsJsonObject().get("category").getAsString()));
        // One COLL offer with code MATCHPAY and amount 75.0; the assertions later expect MATCHPAY
        // as the first offer shown.
        JsonObject offer = new JsonObject();
        offer.addProperty("offerType", "COLL");
        offer.addProperty("offerCode", "MATCHPAY");
        offer.addProperty("offerAmt", 75.0);
        JsonArray offers = new JsonArray();
        offers.add(offer);
        jane.add("offers", offers);
        // The registered card is edited as well; unlike the account, it is reset to ACTIVE
        // afterwards rather than restored from a copy.
        card.addProperty("state", "PD1");
        try {
            // The edited state only has to hold while sign-in talks to the server; the finally
            // restores it whether sign-in succeeds or throws.
            main = BankMemberLinksTest.signedIn("ruth.coll", "TR-7921", "OMX", new Intent());
        } finally {
            accounts.add("TR-1001", saved);
            card.addProperty("state", "ACTIVE");
        }
        AppTestSupport.resumeComposeUiDispatcher();

        // String.valueOf as the message reports whichever fragment (or null) was shown if the wait
        // ended without the offer screen.
        AppTestSupport.idleUntil(() -> shown() instanceof GartaZaFragment);
        assertTrue(String.valueOf(shown()), shown() instanceof GartaZaFragment);
        List<GartaZaModel> shown = ((GartaZaFragment) shown()).getCollectionOffers();
        assertFalse(shown.isEmpty());
        assertEquals("MATCHPAY", shown.get(0).getOfferCode());
        // The expected reference is the signed-in account TR-7921, although the offer was added
        // under TR-1001.
        assertEquals("TR-7921", shown.get(0).getTransientReferenceId());
    }

    private Fragment shown() {
        // Screens of the graph are children of the nav_host fragment, and its primary navigation
        // fragment is the current destination's fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The remote config's live values (one config per process). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        // Reads the private field active by reflection and hands back the map itself, so tests can
        // set flags without a fetch.
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        // getInstance needs a default FirebaseApp, so the app is initialised first.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
