package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.auth.callbacks.GatewayTestSupport;
import app.bank.signin.BankSignInViewModel;
import app.bank.signin.BankSignInViewModelProvider;
import app.biometric.CryptoManagerProvider;
import app.biometric.FirstStoreProvider;
import app.biometric.SdkStoreProvider;
import app.biometric.SecondStoreProvider;
import app.estatement.view.UserSettingsStore;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The MasterCard screen, through its injector: a signed-in bank user sees the card's statement section and its posted transactions grouped by date. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MasterCardFragmentTest {

    @Test
    public void showsStatementAndPostedTransactions() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject users = server.state("bank").getAsJsonObject("users");
        JsonObject user = users.getAsJsonObject("jane.doe").deepCopy();
        user.addProperty("tfa", false);
        user.addProperty("password", "Birch#2024");
        user.getAsJsonObject("profile").getAsJsonArray("registeredCards").get(0).getAsJsonObject()
                .addProperty("transientReference", "TR-7301");
        users.add("mia.card", user);
        JsonObject accountsSeed = server.state("bank").getAsJsonObject("accounts");
        JsonObject account = accountsSeed.getAsJsonObject("TR-1001").deepCopy();
        account.addProperty("owner", "mia.card");
        JsonObject statement = account.getAsJsonObject("statement");
        statement.addProperty("transientReference", "TR-7301");
        statement.addProperty("currentBalanceAmt", "812.40");
        account.getAsJsonArray("transactions").get(0).getAsJsonObject().addProperty("tranDate", "2026-12-11");
        accountsSeed.add("TR-7301", account);

        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) new MasterCardFragmentInjector(c));
        TriangleAppComponent c = host.component;
        BankSignInViewModel signIn = new BankSignInViewModelProvider(c.interceptorProvider,
                new CryptoManagerProvider(c.applicationContextProvider), UserSettingsStore::new,
                new SdkStoreProvider(new FirstStoreProvider(c.contextProvider), new SecondStoreProvider(c.contextProvider)),
                c.cardRepositoryProvider, c.clockProvider, c.userPreferencesProvider, c.configProvider, c.deviceInfoProvider,
                c.crashReporterProvider).get();
        signIn.signIn("mia.card", "Birch#2024", false, false);
        GatewayTestSupport.await(() -> signIn.isSignedIn.getValue() != null);
        assertEquals(Boolean.TRUE, signIn.isSignedIn.getValue());

        MasterCardFragment fragment = new MasterCardFragment();
        fragment.setArguments(new Bundle());
        AppTestSupport.show(host, fragment);
        AppTestSupport.idleUntil(() -> shown(fragment.requireView()).contains("Dec. 11, 2026"));

        String shown = shown(fragment.requireView());
        // The statement section: balance, minimum payment, due date, available credit; then the posted group of Dec 11
        assertTrue(shown, shown.contains("$812.40|"));
        assertTrue(shown, shown.contains("$25.00|Dec 28, 2026|$3,765.44|"));
        assertTrue(shown, shown.contains("Dec. 11, 2026|"));
    }

    /** The texts of the TextViews under the view (the screen is made of views, not Compose), each followed by '|'. */
    static String shown(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
