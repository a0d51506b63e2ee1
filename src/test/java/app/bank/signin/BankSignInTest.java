/*
 * Drives the sign-in view model against the replacement server that GatewayTestSupport.start
 * returns, first with a wrong password and then with the right one, then logs out. The calls
 * finish asynchronously, so every check first waits on one of the view model's LiveData fields.
 * The repository and the view model both come from one BankSession, and the account checks depend
 * on that: the sign-in fills the account and the log-out resets it.
 */
package app.bank.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.gson.JsonObject;

import app.auth.callbacks.GatewayTestSupport;
import app.bank.repository.BankAccountRepository;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.retail.bank.network.core.model.BankAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** Bank sign-in: a wrong password is error 881, the right one signs in with the profile's cards, log-out empties the account. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankSignInTest {

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject users = server.state("bank").getAsJsonObject("users");
        // deepCopy leaves the seeded user untouched; the copy is stored under a new user name with
        // its tfa flag false and its own password, so the later sign-in needs no extra step.
        JsonObject user = users.getAsJsonObject("jane.doe").deepCopy();
        user.addProperty("tfa", false);
        user.addProperty("password", "Cedar#2024");
        users.add("lena.ross", user);

        // The objects the component's providers build for the sign-in screen's injector
        GatewayTestSupport.BankSession objects = new GatewayTestSupport.BankSession();
        BankAccountRepository bank = objects.bank;
        BankSignInViewModel viewModel = objects.signIn;

        viewModel.signIn("lena.ross", "Wrong#2024", false, false);
        GatewayTestSupport.await(() -> viewModel.errorCode.getValue() != null);
        assertEquals(Integer.valueOf(881), viewModel.errorCode.getValue());

        // Clearing the error first means the errorCode shown in the next assertion's message can
        // only come from the second attempt.
        viewModel.errorCode.setValue(null);
        viewModel.signIn("lena.ross", "Cedar#2024", true, false);
        GatewayTestSupport.await(() -> viewModel.isSignedIn.getValue() != null);
        assertEquals("error " + viewModel.errorCode.getValue(), Boolean.TRUE, viewModel.isSignedIn.getValue());
        assertEquals("TR-1001", bank.getAccount().bankCardInfo.get(0).transientReference);
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());

        viewModel.logOut();
        // The account is compared by identity with the shared EMPTY instance, so the wait ends
        // only once log-out has put that instance back.
        GatewayTestSupport.await(() -> bank.getAccount() == BankAccount.EMPTY);
        assertSame(BankAccount.EMPTY, bank.getAccount());
    }
}
