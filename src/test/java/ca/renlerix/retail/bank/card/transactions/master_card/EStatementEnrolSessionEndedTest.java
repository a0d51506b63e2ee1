/*
 * Covers enrolment after the session has ended. The test opens MasterCardFragment, reaches
 * EnrolFragment through onShare, and logs the current MASUser out, waiting on an Outcome.
 * Submitting then shows the session dialog, whose button must start AuthorizationActivity as a
 * bank login. The account's enrolment state is checked to still be DISABLED.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.auth.callbacks.GatewayTestSupport.Outcome;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.EnrolFragmentInjector;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.app.R;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment;
import ca.renlerix.testing.AppTestSupport;

import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASUser;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import replacementserver.ReplacementServer;

/**
 * E-statement enrolment after the bank session has ended: the enrolment asks for a sign-in, the session dialog
 * shows instead of the enrolment's result, and its button opens the bank sign-in; nothing is enrolled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EStatementEnrolSessionEndedTest {

    @Test
    public void anEndedSessionOpensTheBankSignIn() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject account = GatewayTestSupport.seedCardholder(server, "omar.ended", "TR-7467");
        account.getAsJsonObject("commProfile").addProperty("eStatementEnrollmentState", "DISABLED");
        // MasterCardFragment gets its own injector and every other screen gets
        // EnrolFragmentInjector.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("omar.ended", c -> screen -> {
            if (screen instanceof MasterCardFragment) new MasterCardFragmentInjector(c).inject(screen);
            else new EnrolFragmentInjector(c).inject(screen);
        });
        NavHostFragment navHost = TransactionDetailsTest.masterCard(host);
        MasterCardFragment card = (MasterCardFragment) EStatementEnrolErrorTest.screen(navHost);
        card.onShare(card.transientReference, "Triangle Mastercard", "1234");
        AppTestSupport.idleUntil(() -> EStatementEnrolErrorTest.screen(navHost) instanceof EnrolFragment
                && EStatementEnrolErrorTest.screen(navHost).getView() != null);
        EnrolFragment enrol = (EnrolFragment) EStatementEnrolErrorTest.screen(navHost);

        // The session ends (signed out at the gateway) before the member enrols
        Outcome out = new Outcome();
        // The logout's callback reports to Outcome, so the test can block until the session has
        // really ended.
        MASUser.getCurrentUser().logout(new MASCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                out.onSuccess("signed out");
            }

            @Override
            public void onError(Throwable e) {
                out.onFailure(e);
            }
        });
        // Waiting here makes sure the enrolment request is sent only after the session has ended.
        out.await();
        enrol.binding.terms.checkBox.performClick();
        enrol.binding.terms.submitButton.performClick();
        // dialogFragment is checked for null first, since the poll starts before the dialog is
        // created.
        AppTestSupport.idleUntil(() -> enrol.dialogFragment != null && enrol.dialogFragment.getView() != null);

        enrol.dialogFragment.requireView().findViewById(R.id.button_4fc).performClick();
        // Robolectric's shadow of the host records the activity started for a result instead of
        // launching it.
        ShadowActivity.IntentForResult login = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AuthorizationActivity.class.getName(), login.intent.getComponent().getClassName());
        // The false default makes a missing isBankLogin extra fail the check.
        assertTrue(login.intent.getBooleanExtra("isBankLogin", false));
        // The commProfile is unchanged, so nothing was enrolled for this card.
        assertEquals("DISABLED", account.getAsJsonObject("commProfile").get("eStatementEnrollmentState").getAsString());
    }
}
