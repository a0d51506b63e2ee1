package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import app.auth.callbacks.GatewayTestSupport;
import app.gigya.Account2;
import ca.renlerix.app.BankDashboardHomeInjector;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.testing.AppTestSupport;

import com.gigya.android.sdk.Gigya;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The bank dashboard of a bank member whose gateway session has ended (no bank account held): it signs the member in
 * again with the refresh token of the last sign-in, through the Triangle ID sign-in, instead of opening the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankDashboardRefreshSignInTest {

    private static final String EMAIL = "rita.refresh@example.com";

    @After
    public void restore() throws Exception {
        Gigya.getInstance(Account2.class).logout();
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("retail_auth").getAsJsonObject("users").remove(EMAIL);
        }
    }

    @Test
    public void aHeldRefreshTokenLoadsTheDashboardWithoutTheSignIn() throws Exception {
        JsonObject users = ReplacementServer.shared().state("retail_auth").getAsJsonObject("users");
        // The member's Triangle ID, under the bank profile's e-mail
        JsonObject member = users.getAsJsonObject("alex.tremblay@example.com").deepCopy();
        member.addProperty("UID", "d3c2b1a0f9e84d7c6b5a4f3e2d1c0b9a");
        synchronized (ReplacementServer.shared().state) {
            users.add(EMAIL, member);
        }
        AppTestSupport.Host host = AppTestSupport.startHost(c -> new BankDashboardHomeInjector(c));
        BankDashBoardViewModel viewModel = open(host, "rita.refresh", "TR-7131", EMAIL);

        AppTestSupport.idleUntil(() -> viewModel.getAccount().getValue() != null && viewModel.getAccount().getValue().getSignedIn());
        assertTrue(viewModel.getAccount().getValue().getSignedIn());
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void aRefusedRefreshSignInStopsTheLoading() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> new BankDashboardHomeInjector(c));
        // No Triangle ID has the member's e-mail: the sign-in is refused.
        BankDashBoardViewModel viewModel = open(host, "nils.refused", "TR-7132", "nils.refused@example.com");

        AppTestSupport.idleUntil(() -> Boolean.FALSE.equals(viewModel.getNavigationEvent().getValue()));
        assertEquals(Boolean.FALSE, viewModel.getNavigationEvent().getValue());
        assertNull(viewModel.getAccount().getValue());
    }

    /** A cardholder signed in at the gateway with a session that ends at once, then the dashboard without a bank account. */
    private static BankDashBoardViewModel open(AppTestSupport.Host host, String name, String ref, String email) throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, name, ref);
        JsonObject user = server.state("bank").getAsJsonObject("users").getAsJsonObject(name);
        user.addProperty("tokenTtlSeconds", 0);
        user.getAsJsonObject("profile").addProperty("emailAddress", email);
        GatewayTestSupport.signIn(name, "Birch#2024");

        AppTestSupport.resumeComposeUiDispatcher();
        BankDashBoardHomeFragment fragment = new BankDashBoardHomeFragment();
        fragment.setArguments(new Bundle());
        AppTestSupport.show(host, fragment);
        return fragment.getViewModel();
    }
}
