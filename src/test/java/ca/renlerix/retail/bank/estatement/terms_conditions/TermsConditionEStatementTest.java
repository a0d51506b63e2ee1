/*
 * Tests that ticking the terms checkbox and continuing enrols the card in e-statements on the
 * gateway. A cardholder is seeded, and the test keeps the account's commProfile object. It shows
 * the terms fragment with enrol info that starts as DISABLED, ticks, taps continue, and waits
 * until that object reports ENABLED with the terms accepted.
 */
package ca.renlerix.retail.bank.estatement.terms_conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TermsConditionEStatementSubcomponentFactory;
import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** E-statement terms: ticking the terms and continuing enrols the card in paperless statements. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TermsConditionEStatementTest {

    @Test
    public void acceptingTheTermsEnrolsInPaperless() throws Exception {
        // The account returned by the seed is polled directly, so the test sees whatever the
        // gateway writes into it.
        JsonObject account = GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "nora.paper", "TR-7321");
        JsonObject comm = account.getAsJsonObject("commProfile");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("nora.paper", c -> screen -> new TermsConditionEStatementSubcomponentFactory(c).create(screen).inject(screen));
        TermsConditionEStatementFragment fragment = new TermsConditionEStatementFragment();
        Bundle args = new Bundle();
        args.putParcelable("eStatementEnrolInfoResponse",
                new EStatementEnrolInfo("DISABLED", "jane.doe@example.com", "TR-7321", "", null, null, "DISABLED", false));
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);

        fragment.binding.checkBox.setChecked(true);
        // After the tick, the continue button must be enabled.
        assertTrue(fragment.binding.button.isEnabled());
        fragment.binding.button.performClick();
        // Waits because the enrolment request completes asynchronously after the tap.
        AppTestSupport.idleUntil(() -> "ENABLED".equals(comm.get("eStatementEnrollmentState").getAsString()));

        assertEquals("ENABLED", comm.get("eStatementEnrollmentState").getAsString());
        // The acceptance flag is recorded together with the state change.
        assertTrue(comm.get("isEstmtTermsConditionsAccepted").getAsBoolean());
    }
}
