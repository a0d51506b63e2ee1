package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.brilanix.collection_offer.GartaZaFragment;
import ca.renlerix.bank.brilanix.networking.model.GartaZaModel;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Bank offers on the bank home (retrieveOffers): a past-due cardholder without a payment promise whose account has a
 * collection offer is taken, after its first sign-in, to the missed-payment offer screen with that offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomeCollectionOfferTest {

    @After
    public void flagOff() throws Exception {
        live().remove("featurePTP_Android");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aPastDueCardWithACollectionOfferOpensTheOffer() throws Exception {
        JsonObject account = GatewayTestSupport.seedPastDue(GatewayTestSupport.start(), "ruth.coll", "TR-7921");
        JsonObject offer = new JsonObject();
        offer.addProperty("offerType", "COLL");
        offer.addProperty("offerCode", "MATCHPAY");
        offer.addProperty("offerAmt", 75.0);
        JsonArray offers = new JsonArray();
        offers.add(offer);
        account.add("offers", offers);
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ruth.coll", c -> (AndroidInjector<Object>) c.createInjectorMap());
        live().put("featurePTP_Android", "true");
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());

        AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BankDashBoardHomeFragment);
        if (navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof BankDashBoardHomeFragment) {
            BankDashBoardViewModel vm = ((BankDashBoardHomeFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel();
            // The home loads the payment info twice at its start (view and account), and the two checks share one buffer:
            // unless the first ones already matched, the account refresh the home makes after sign-in runs the check again.
            AppTestSupport.idleUntil(() -> vm.getMatchedPaymentList().getValue() != null);
            int[] rounds = {0};
            AppTestSupport.idleUntil(() -> ++rounds[0] > 40);
            if (!(navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof GartaZaFragment)) vm.refreshAccount();
        }

        AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof GartaZaFragment);
        List<GartaZaModel> shown = ((GartaZaFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment()).getCollectionOffers();
        assertFalse(shown.isEmpty());
        assertEquals("MATCHPAY", shown.get(0).getOfferCode());
        assertEquals("TR-7921", shown.get(0).getTransientReferenceId());
    }

    /** The remote config's live values (one config per process). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
