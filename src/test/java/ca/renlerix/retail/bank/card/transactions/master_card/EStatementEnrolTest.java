/*
 * Runs e-statement enrolment from the app's main activity. TransactionSearchTest.masterCard signs
 * in and reaches MasterCardFragment, row waits for the statement row to bind, and its statements
 * button opens EnrolFragment. The test submits first without the terms ticked, then ticks and
 * submits, and checks the account's commProfile in the gateway state before and after. The After
 * hook clears the activity's windows; screen and row are also used by other tests.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.retail.bank.card.transactions.posted.VhMasterCardStatement;
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * E-statement enrolment, from the app's start (bank sign-in, the mastercard link): for a card not enrolled, the
 * statement row's statements button opens the enrol screen; ticking the terms and enrolling records it at the gateway.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EStatementEnrolTest {

    /**
     * Held in a field so closeScreens can reach the activity; it stays null when the test fails
     * before opening it.
     */
    private TriangleMainActivity main;

    @After
    public void closeScreens() {
        // Each window's views are removed after the test; the null check covers a test that never
        // opened the activity.
        if (main != null) AppTestSupport.windows(main).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    public void theStatementsButtonAcceptsTheTermsAndEnrols() throws Exception {
        main = TransactionSearchTest.masterCard("ella.enrol", "TR-7391", transactions -> { });
        JsonObject comm;
        // The commProfile object is fetched under the server state's lock, and the later checks on
        // it take the same lock.
        synchronized (GatewayTestSupport.start().state) {
            comm = GatewayTestSupport.start().state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-7391").getAsJsonObject("commProfile");
        }
        assertEquals("DISABLED", comm.get("eStatementEnrollmentState").getAsString());
        AppTestSupport.idleUntil(() -> row(main) != null);
        row(main).binding.primaryActions.cardDetailsButton.performClick();
        AppTestSupport.idleUntil(() -> TransactionSearchTest.screen(main) instanceof EnrolFragment && TransactionSearchTest.screen(main).getView() != null);
        EnrolFragment enrol = (EnrolFragment) TransactionSearchTest.screen(main);
        // The enrol screen's title holds the email address from the seeded profile.
        assertEquals("jane.doe@example.com", enrol.binding.terms.titleText.getText().toString());

        // Enrol without the terms ticked only shows their error
        enrol.binding.terms.submitButton.performClick();
        // Without the tick, the error layout shows and the gateway's terms flag stays false.
        assertEquals(View.VISIBLE, enrol.binding.terms.errorLayout.getVisibility());
        assertTrue(!comm.get("isEstmtTermsConditionsAccepted").getAsBoolean());

        enrol.binding.terms.checkBox.performClick();
        enrol.binding.terms.submitButton.performClick();
        // The success sheet is found by its tag in the activity's fragment manager, so its
        // appearance marks the end of the enrolment call.
        AppTestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("SuccessBottomSheet") != null);
        synchronized (GatewayTestSupport.start().state) {
            // Both fields change at the gateway: the terms are accepted and the state becomes
            // ENABLED.
            assertTrue(comm.get("isEstmtTermsConditionsAccepted").getAsBoolean());
            assertEquals("ENABLED", comm.get("eStatementEnrollmentState").getAsString());
        }
        // The success sheet leads back to the card
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("SuccessBottomSheet") != null);
    }

    static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The card screen's statement row, once it is bound. */
    static VhMasterCardStatement row(TriangleMainActivity main) {
        // Returns null until MasterCardFragment is the current screen with a view, so the test can
        // poll it at any time.
        if (!(TransactionSearchTest.screen(main) instanceof MasterCardFragment) || TransactionSearchTest.screen(main).getView() == null) return null;
        RecyclerView.ViewHolder holder = ((MasterCardFragment) TransactionSearchTest.screen(main)).binding.recyclerView.findViewHolderForAdapterPosition(0);
        // Position 0 holds the statement row, and it only counts once a VhMasterCardStatement is
        // bound with a reference.
        return holder instanceof VhMasterCardStatement && ((VhMasterCardStatement) holder).transientReference != null
                ? (VhMasterCardStatement) holder : null;
    }
}
