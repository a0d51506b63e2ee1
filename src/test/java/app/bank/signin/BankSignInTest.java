package app.bank.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import account.api.AccountApiClient;
import account.api.AccountApiProvider;
import account.auth.AccountStateHolder;
import analytics2.AnalyticsEventBus;
import app.analytics.events.EdgeEventForwarder;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.GatewayTestSupport;
import app.auth.session.TmxSessionManager;
import app.bank.repository.BankAccountRepository;
import app.biometric.CryptoManagerProvider;
import app.biometric.FirstStoreProvider;
import app.biometric.SdkStoreProvider;
import app.biometric.SecondStoreProvider;
import app.bootstrap.AppSettings;
import app.estatement.view.UserSettingsStore;
import app.gigya.GigyaClient;
import app.profiling.ThreatMetrixProfiler;
import app.response.ItemSanitizer;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.bank.network.core.model.BankAccount;
import security.profiling.TmxProfilingComponents;
import signin.SignInApi;

import java.util.Collections;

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
        JsonObject user = users.getAsJsonObject("jane.doe").deepCopy();
        user.addProperty("tfa", false);
        user.addProperty("password", "Cedar#2024");
        users.add("lena.ross", user);

        // The objects the component's providers build for the sign-in screen's injector
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        TriangleAppComponent c = app.createAppComponent();
        AnalyticsEventBus bus = c.configProvider.get();
        AppSettings settings = c.featureFlagProvider.get();
        ApiClient2 client = c.imageLoaderProvider.get();
        TmxProfilingComponents tmx = new TmxProfilingComponents();
        tmx.application = app;
        AccountRepositoryImpl accounts = new AccountRepositoryImpl(
                new AccountApiClient(new AccountApiProvider(c.contextProvider, c.retrofitFactory).get()),
                new GigyaClient(bus, settings), c.ctcCookieManagerProvider.get(), bus, settings,
                new UserSettingsStore(), new AccountStateHolder());
        BankAccountRepository bank = new BankAccountRepository(new ThreatMetrixProfiler(client, tmx),
                new ItemSanitizer(client), new SignInApi(client), accounts, bus, settings);
        // The screen names come from FragmentTitleMap in the app; none are needed here
        bank.sessionManager = new EdgeEventForwarder(bus, screen -> null, Collections.emptyMap());
        TmxSessionManager session = new TmxSessionManager(new ThreatMetrixProfiler(client, tmx), bus, c.clockProvider.get(), bank);
        BankSignInViewModel viewModel = new BankSignInViewModelProvider(c.interceptorProvider,
                new CryptoManagerProvider(c.applicationContextProvider), UserSettingsStore::new,
                new SdkStoreProvider(new FirstStoreProvider(c.contextProvider), new SecondStoreProvider(c.contextProvider)),
                () -> session, c.clockProvider, c.userPreferencesProvider, c.configProvider, c.deviceInfoProvider,
                c.crashReporterProvider).get();

        viewModel.signIn("lena.ross", "Wrong#2024", false, false);
        GatewayTestSupport.await(() -> viewModel.errorCode.getValue() != null);
        assertEquals(Integer.valueOf(881), viewModel.errorCode.getValue());

        viewModel.errorCode.setValue(null);
        viewModel.signIn("lena.ross", "Cedar#2024", true, false);
        GatewayTestSupport.await(() -> viewModel.isSignedIn.getValue() != null);
        assertEquals("error " + viewModel.errorCode.getValue(), Boolean.TRUE, viewModel.isSignedIn.getValue());
        assertEquals("TR-1001", bank.getAccount().bankCardInfo.get(0).transientReference);
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());

        viewModel.logOut();
        GatewayTestSupport.await(() -> bank.getAccount() == BankAccount.EMPTY);
        assertSame(BankAccount.EMPTY, bank.getAccount());
    }
}
