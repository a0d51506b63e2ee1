/*
 * Checks that for a card enrolled in e-statements, MasterCardFragment's onShare opens
 * ViewStatementFragment with that card's statements. The commProfile is set to ENABLED before the
 * host is built, and every screen other than the card screen is injected through
 * ViewStatementSubcomponentFactory.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertEquals;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.app.ViewStatementSubcomponentFactory;
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** For a cardholder enrolled in e-statements, the MasterCard screen's e-statement link opens the statements of the card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EStatementViewLinkTest {

    @Test
    public void enrolledCardholderLinkOpensStatements() throws Exception {
        JsonObject account = GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "owen.estmt", "TR-7401");
        account.getAsJsonObject("commProfile").addProperty("eStatementEnrollmentState", "ENABLED");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("owen.estmt", c -> screen -> {
            if (screen instanceof MasterCardFragment) new MasterCardFragmentInjector(c).inject(screen);
            else new ViewStatementSubcomponentFactory(c).create(screen).inject(screen);
        });
        NavHostFragment navHost = TransactionDetailsTest.masterCard(host);

        MasterCardFragment card = (MasterCardFragment) EStatementEnrolTest.screen(navHost);
        // onShare with the card's own reference is the e-statement link; for an enrolled card it
        // leads to the statements rather than to enrolment.
        card.onShare(card.transientReference, "Triangle Mastercard", "1234");
        // The wait needs the statement list filled, not just the screen shown, because the items
        // arrive after the fragment appears.
        AppTestSupport.idleUntil(() -> EStatementEnrolTest.screen(navHost) instanceof ViewStatementFragment
                && !((ViewStatementFragment) EStatementEnrolTest.screen(navHost)).statementItems.isEmpty());
        ViewStatementFragment statements = (ViewStatementFragment) EStatementEnrolTest.screen(navHost);
        // The statements screen must carry the same reference the cardholder was seeded with.
        assertEquals("TR-7401", statements.getTransientReference());
        assertEquals(3, statements.statementItems.size());
    }
}
