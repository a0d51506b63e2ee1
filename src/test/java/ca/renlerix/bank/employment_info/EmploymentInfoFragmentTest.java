package ca.renlerix.bank.employment_info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.EmploymentInfoInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** Employment info from a card's offer (the cards tab's route id_408): the saved details load, an edit is saved to the gateway and the offer answered. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EmploymentInfoFragmentTest {

    @Test
    public void anEditedEmployerIsSavedToTheGateway() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject account = GatewayTestSupport.seedCardholder(server, "eli.works", "TR-6101");
        JsonObject offer = new JsonObject();
        offer.addProperty("offerType", "NBO");
        offer.addProperty("promoCode", "PROMO1");
        offer.addProperty("offerCode", "OFFER1");
        account.getAsJsonArray("offers").add(offer);
        JsonObject cardholder = account.getAsJsonObject("cardholder");
        cardholder.addProperty("employmentStatus", "FULL_TIME");
        cardholder.addProperty("jobCategory", "PROFESSION");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("eli.works",
                c -> screen -> new EmploymentInfoInjectorFactory(c).create(screen).inject(screen));

        Bundle args = new Bundle();
        args.putString("toolBarTitleStr", "CardsTab");
        args.putString("transientReferenceId", "TR-6101");
        args.putString("promocode", "PROMO1");
        args.putString("offercode", "OFFER1");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_408, args);
        shadowOf(Looper.getMainLooper()).idle();
        EmploymentInfoFragment screen = (EmploymentInfoFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        AppTestSupport.idleUntil(() -> "Engineer".equals(screen.binding.formSection.autoCompleteField.getText().toString()));

        assertEquals("ACME LTD", screen.binding.formSection.thirdInput.getText().toString());
        assertEquals("$6,200", screen.binding.inputField.getText().toString());
        assertEquals("$1,800", screen.binding.contentSection.phoneInput.getText().toString());

        screen.binding.formSection.thirdInput.setText("Maple Foods");
        screen.binding.actionButton.performClick();
        AppTestSupport.idleUntil(() -> screen.binding.headerSection.getRoot().getVisibility() == View.VISIBLE);

        JsonObject saved = CardholderTestSupport.account(server, "TR-6101").getAsJsonObject("cardholder");
        assertEquals("Maple Foods", saved.get("employerName").getAsString());
        assertEquals("ENGINEER", saved.get("jobDescription").getAsString());
        assertEquals(6200, saved.get("monthlyIncome").getAsInt());
        // The card's offer is answered, then the screen shows its success message.
        assertEquals(true, offer.has("status"));
        assertEquals(View.GONE, screen.binding.scrollView.getVisibility());
    }
}
