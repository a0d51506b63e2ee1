package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import app.auth.callbacks.GatewayTestSupport;
import app.bank.signin.BankSignInViewModel;
import app.bank.signin.BankSignInViewModelProvider;
import app.biometric.CryptoManagerProvider;
import app.biometric.FirstStoreProvider;
import app.biometric.SdkStoreProvider;
import app.biometric.SecondStoreProvider;
import app.estatement.view.UserSettingsStore;
import ca.renlerix.app.BankDashboardHomeInjector;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.testing.AppTestSupport;

import android.os.Bundle;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The bank dashboard screen, through its injector: a signed-in bank user sees the default card's balance. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankDashBoardHomeFragmentTest {

    @Test
    public void signedInBankUserSeesTheBalance() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject users = server.state("bank").getAsJsonObject("users");
        JsonObject user = users.getAsJsonObject("jane.doe").deepCopy();
        user.addProperty("tfa", false);
        user.addProperty("password", "Birch#2024");
        user.getAsJsonObject("profile").getAsJsonArray("registeredCards").get(0).getAsJsonObject()
                .addProperty("transientReference", "TR-7101");
        users.add("lena.home", user);
        JsonObject accountsSeed = server.state("bank").getAsJsonObject("accounts");
        JsonObject account = accountsSeed.getAsJsonObject("TR-1001").deepCopy();
        account.addProperty("owner", "lena.home");
        JsonObject statement = account.getAsJsonObject("statement");
        statement.addProperty("transientReference", "TR-7101");
        statement.addProperty("currentBalanceAmt", "633.25");
        statement.addProperty("availableCreditAmt", "2366.75");
        accountsSeed.add("TR-7101", account);

        AppTestSupport.Host host = AppTestSupport.startHost(c -> new BankDashboardHomeInjector(c));
        TriangleAppComponent c = host.component;
        // Bank sign-in on the app component's own session manager, as the sign-in screen does
        BankSignInViewModel signIn = new BankSignInViewModelProvider(c.interceptorProvider,
                new CryptoManagerProvider(c.applicationContextProvider), UserSettingsStore::new,
                new SdkStoreProvider(new FirstStoreProvider(c.contextProvider), new SecondStoreProvider(c.contextProvider)),
                c.cardRepositoryProvider, c.clockProvider, c.userPreferencesProvider, c.configProvider, c.deviceInfoProvider,
                c.crashReporterProvider).get();
        signIn.signIn("lena.home", "Birch#2024", false, false);
        GatewayTestSupport.await(() -> signIn.isSignedIn.getValue() != null);
        assertEquals(Boolean.TRUE, signIn.isSignedIn.getValue());

        AppTestSupport.resumeComposeUiDispatcher();
        BankDashBoardHomeFragment fragment = new BankDashBoardHomeFragment();
        fragment.setArguments(new Bundle());
        AppTestSupport.show(host, fragment);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(fragment.requireView()).contains("633.25"));

        String shown = AppTestSupport.texts(fragment.requireView());
        assertTrue(shown, shown.contains("633.25"));
        assertTrue(shown, shown.contains("2,366.75"));
    }
}
