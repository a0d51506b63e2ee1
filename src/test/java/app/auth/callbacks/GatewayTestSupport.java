package app.auth.callbacks;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.test.core.app.ApplicationProvider;

import account.api.AccountApiClient;
import account.api.AccountApiProvider;
import account.auth.AccountStateHolder;
import analytics2.AnalyticsEventBus;
import app.analytics.events.EdgeEventForwarder;
import app.auth.session.TmxSessionManager;
import app.bank.repository.BankAccountRepository;
import app.bank.signin.BankSignInViewModel;
import app.bank.signin.BankSignInViewModelProvider;
import app.biometric.CryptoManagerProvider;
import app.biometric.FirstStoreProvider;
import app.biometric.SdkStoreProvider;
import app.biometric.SecondStoreProvider;
import app.bootstrap.AppSettings;
import app.callbacks.ResultCallback;
import app.di.account.AccountSettingsViewModelFactory;
import app.di.account.ProfileEnrollmentRepository;
import app.estatement.view.UserSettingsStore;
import app.gigya.GigyaClient;
import app.profiling.ThreatMetrixProfiler;
import app.response.ItemSanitizer;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.testing.AppTestSupport;
import security.profiling.TmxProfilingComponents;
import signin.SignInApi;

import com.ca.mas.foundation.MASCallback;
import com.ca.mas.foundation.MASUser;

import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.json.JSONObject;

import dagger.android.AndroidInjector;

import replacementserver.ReplacementServer;

/** Starts the replacement gateway, signs a user in and waits on the main looper for answers. */
public final class GatewayTestSupport {

    /** Collects one outcome. */
    public static final class Outcome implements ResultCallback<Object> {
        public Object value;
        public Throwable error;

        @Override
        public void onSuccess(Object result) {
            value = result;
        }

        @Override
        public void onFailure(@NonNull Throwable e) {
            error = e;
        }

        public Outcome await() throws InterruptedException {
            GatewayTestSupport.await(() -> value != null || error != null);
            return this;
        }
    }

    /** The account and bank repositories and the bank sign-in view model, as the component's providers build them for the sign-in screen. */
    public static final class BankSession {
        public final TriangleAppComponent c;
        public final AccountRepositoryImpl accounts;
        public final BankAccountRepository bank;
        public final TmxSessionManager session;
        public final BankSignInViewModel signIn;

        public BankSession() {
            TriangleApplication app = ApplicationProvider.getApplicationContext();
            c = app.createAppComponent();
            AnalyticsEventBus bus = c.configProvider.get();
            AppSettings settings = c.featureFlagProvider.get();
            ApiClient2 client = c.imageLoaderProvider.get();
            TmxProfilingComponents tmx = new TmxProfilingComponents();
            tmx.application = app;
            accounts = new AccountRepositoryImpl(
                    new AccountApiClient(new AccountApiProvider(c.contextProvider, c.retrofitFactory).get()),
                    new GigyaClient(bus, settings), c.ctcCookieManagerProvider.get(), bus, settings,
                    new UserSettingsStore(), new AccountStateHolder());
            bank = new BankAccountRepository(new ThreatMetrixProfiler(client, tmx),
                    new ItemSanitizer(client), new SignInApi(client, null), accounts, bus, settings);
            // The screen names come from FragmentTitleMap in the app; none are needed here
            bank.sessionManager = new EdgeEventForwarder(bus, screen -> null, Collections.emptyMap());
            session = new TmxSessionManager(new ThreatMetrixProfiler(client, tmx), bus, c.clockProvider.get(), bank);
            signIn = new BankSignInViewModelProvider(c.interceptorProvider,
                    new CryptoManagerProvider(c.applicationContextProvider), UserSettingsStore::new,
                    new SdkStoreProvider(new FirstStoreProvider(c.contextProvider), new SecondStoreProvider(c.contextProvider)),
                    () -> session, c.clockProvider, c.userPreferencesProvider, c.configProvider, c.deviceInfoProvider,
                    c.crashReporterProvider).get();
        }
    }

    /** The app's start has set up the gateway client (MasInitializer); this starts the gateway it talks to. */
    /**
     * A bank user of the test's own, copied from jane.doe with one card (ref) copied from TR-1001; returns the account,
     * for the test to set its own amounts on.
     */
    public static com.google.gson.JsonObject seedCardholder(ReplacementServer server, String name, String ref) {
        com.google.gson.JsonObject users = server.state("bank").getAsJsonObject("users");
        com.google.gson.JsonObject user = users.getAsJsonObject("jane.doe").deepCopy();
        user.addProperty("tfa", false);
        user.addProperty("password", "Birch#2024");
        user.getAsJsonObject("profile").getAsJsonArray("registeredCards").get(0).getAsJsonObject()
                .addProperty("transientReference", ref);
        users.add(name, user);
        com.google.gson.JsonObject accounts = server.state("bank").getAsJsonObject("accounts");
        com.google.gson.JsonObject account = accounts.getAsJsonObject("TR-1001").deepCopy();
        account.addProperty("owner", name);
        account.getAsJsonObject("statement").addProperty("transientReference", ref);
        accounts.add(ref, account);
        return account;
    }

    /**
     * A cardholder (seedCardholder) whose card is past due (PD1) with no purchase pending: the promise banners' case (an
     * AUTHORIZED purchase with no payment among them keeps them away).
     */
    public static com.google.gson.JsonObject seedPastDue(ReplacementServer server, String name, String ref) {
        com.google.gson.JsonObject account = seedCardholder(server, name, ref);
        account.getAsJsonObject("statement").addProperty("state", "PD1");
        account.getAsJsonArray("transactions").asList().removeIf(tx -> "AUTHORIZED".equals(tx.getAsJsonObject().get("category").getAsString()));
        return account;
    }

    /** Bank sign-in (password Birch#2024) on the app component's own session manager, as the sign-in screen does. */
    public static void bankSignIn(TriangleAppComponent c, String name) throws InterruptedException {
        BankSignInViewModel signIn = new BankSignInViewModelProvider(c.interceptorProvider,
                new CryptoManagerProvider(c.applicationContextProvider), UserSettingsStore::new,
                new SdkStoreProvider(new FirstStoreProvider(c.contextProvider), new SecondStoreProvider(c.contextProvider)),
                c.cardRepositoryProvider, c.clockProvider, c.userPreferencesProvider, c.configProvider, c.deviceInfoProvider,
                c.crashReporterProvider).get();
        signIn.signIn(name, "Birch#2024", false, false);
        await(() -> signIn.isSignedIn.getValue() != null);
        org.junit.Assert.assertEquals(Boolean.TRUE, signIn.isSignedIn.getValue());
    }

    /** A started host (AppTestSupport.startHost) whose app component has the seeded user signed in to the bank. */
    public static AppTestSupport.Host bankHost(String name, Function<TriangleAppComponent, AndroidInjector<Object>> injector)
            throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(injector);
        bankSignIn(host.component, name);
        return host;
    }

    public static ReplacementServer start() throws Exception {
        return ReplacementServer.shared();
    }

    /**
     * A digital-profile enrolment opened as its card step opens it (InitiateProfileObserver), on the component's
     * gateway client: the device's profiling session id starts it, with no gateway user. Returns {session id, jwt}.
     */
    @SuppressWarnings("unchecked")
    public static String[] openEnrolment(TriangleAppComponent c) throws Exception {
        ProfileEnrollmentRepository enrolment = (ProfileEnrollmentRepository)
                new AccountSettingsViewModelFactory(c.imageLoaderProvider, c.surveyProvider).get();
        Outcome profiled = new Outcome();
        enrolment.bankAccountRepository.profiler.profileDevice((ResultCallback) profiled);
        String session = String.valueOf(profiled.await().value);
        Outcome initiated = new Outcome();
        enrolment.apiClient.sendRequest("mobile/v1/enroll/initiateProfile", "{}", session, null, (ResultCallback) initiated);
        assertNull(String.valueOf(initiated.await().error), initiated.error);
        return new String[] {session, new JSONObject(String.valueOf(initiated.value)).getString("jwt")};
    }

    /** Runs the main looper until the condition holds, for thirty seconds at most (a loaded machine is slow). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static void signIn(String user, String password) throws Exception {
        Outcome login = new Outcome();
        MASUser.login(user, password.toCharArray(), new MASCallback<MASUser>() {
            @Override
            public void onSuccess(MASUser result) {
                login.onSuccess(result);
            }

            @Override
            public void onError(Throwable e) {
                login.onFailure(e);
            }
        });
        assertNotNull(String.valueOf(login.await().error), login.value);
    }

    /** Ends the signed-in user's session at the gateway (signed out), as a session that runs out does. */
    public static void endSession() throws Exception {
        Outcome out = new Outcome();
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
        out.await();
    }

    private GatewayTestSupport() {
    }
}
