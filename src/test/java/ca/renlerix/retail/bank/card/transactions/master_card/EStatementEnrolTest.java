package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.EnrolFragmentInjector;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E-statement enrolment: for a cardholder not enrolled, the MasterCard screen's e-statement link opens the enrol screen; ticking the terms and enrolling records it at the gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EStatementEnrolTest {

    @Test
    public void enrolLinkAcceptsTheTermsAndEnrols() throws Exception {
        JsonObject account = GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "ella.enrol", "TR-7391");
        JsonObject comm = account.getAsJsonObject("commProfile");
        comm.addProperty("eStatementEnrollmentState", "DISABLED");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ella.enrol", c -> screen -> {
            if (screen instanceof MasterCardFragment) new MasterCardFragmentInjector(c).inject(screen);
            else new EnrolFragmentInjector(c).inject(screen);
        });
        NavHostFragment navHost = TransactionDetailsTest.masterCard(host);

        // The statement card's e-statement action (StatementClickListener calls onShare): the card's profile is fetched, then the enrol screen opens
        MasterCardFragment card = (MasterCardFragment) screen(navHost);
        card.onShare(card.transientReference, "Triangle Mastercard", "1234");
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof EnrolFragment && screen(navHost).getView() != null);
        EnrolFragment enrol = (EnrolFragment) screen(navHost);
        assertEquals("jane.doe@example.com", enrol.binding.terms.titleText.getText().toString());

        // Enrol without the terms ticked only shows their error
        enrol.binding.terms.submitButton.performClick();
        assertEquals(View.VISIBLE, enrol.binding.terms.errorLayout.getVisibility());
        assertTrue(!comm.get("isEstmtTermsConditionsAccepted").getAsBoolean());

        enrol.binding.terms.checkBox.performClick();
        enrol.binding.terms.submitButton.performClick();
        AppTestSupport.idleUntil(() -> comm.get("isEstmtTermsConditionsAccepted").getAsBoolean());
        assertTrue(comm.get("isEstmtTermsConditionsAccepted").getAsBoolean());
        assertEquals("ENABLED", comm.get("eStatementEnrollmentState").getAsString());
        // The success sheet leads back to the card
        AppTestSupport.idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("SuccessBottomSheet") != null);
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("SuccessBottomSheet") != null);
    }

    static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
