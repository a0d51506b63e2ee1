package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;

import app.auth.callbacks.GatewayTestSupport;
import app.auth.session.TmxSessionManager;
import app.bank.repository.BankAccountRepository;
import app.bank.signin.BankSignInViewModel;
import app.bank.transactions.BankCardOffersServiceFactory;
import app.bank.transactions.BankTransactionsServiceFactory;
import app.biometric.CryptoManagerProvider;
import app.brilanix.PaymentPromisesApiProvider;
import app.mapping.RewardsProvider;
import app.network.callbacks2.ApiServiceHolderProvider;
import app.network.response.AppConfigProvider;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselDataFactory;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.ComplexUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.FlyerPageUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.SingleDependencyUseCaseFactory;
import data.store.factory.CartRepositoryFactory;
import resources.AddCardObserversProvider;
import transactions.TransactionsClientProvider;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** Bank dashboard: after bank sign-in, the dashboard loads the default card's balance from the gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankDashboardBalanceTest {

    @Test
    public void signedInAccountShowsItsBalance() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject users = server.state("bank").getAsJsonObject("users");
        JsonObject user = users.getAsJsonObject("jane.doe").deepCopy();
        user.addProperty("tfa", false);
        user.addProperty("password", "Birch#2024");
        user.getAsJsonObject("profile").getAsJsonArray("registeredCards").get(0).getAsJsonObject()
                .addProperty("transientReference", "TR-7001");
        users.add("omar.dash", user);
        // The user's own card account, with its own balance
        JsonObject accountsSeed = server.state("bank").getAsJsonObject("accounts");
        JsonObject account = accountsSeed.getAsJsonObject("TR-1001").deepCopy();
        account.addProperty("owner", "omar.dash");
        JsonObject statement = account.getAsJsonObject("statement");
        statement.addProperty("transientReference", "TR-7001");
        statement.addProperty("currentBalanceAmt", "812.40");
        statement.addProperty("availableCreditAmt", "4187.60");
        accountsSeed.add("TR-7001", account);

        GatewayTestSupport.BankSession objects = new GatewayTestSupport.BankSession();
        TriangleAppComponent c = objects.c;
        BankAccountRepository bank = objects.bank;
        AccountRepositoryImpl accounts = objects.accounts;
        TmxSessionManager session = objects.session;
        BankSignInViewModel signIn = objects.signIn;
        signIn.signIn("omar.dash", "Birch#2024", false, false);
        GatewayTestSupport.await(() -> signIn.isSignedIn.getValue() != null);
        assertEquals(Boolean.TRUE, signIn.isSignedIn.getValue());

        // The dashboard's view model as BankDashboardHomeInjector builds it
        FlyerPageUseCaseFactory flyers = new FlyerPageUseCaseFactory(new ComplexUseCaseFactory(
                new SingleDependencyUseCaseFactory((Provider) c.locationRepository), c.storeRepository,
                new RewardsProvider(c.sessionCookiesProvider), c.configProvider, c.clockProvider), c.clockProvider, c.pushTokenProvider);
        BankDashBoardViewModel dashboard = (BankDashBoardViewModel) new DashboardViewModelFactory(c.interceptorProvider,
                () -> bank, () -> accounts, c.configProvider, c.contextProvider, c.clockProvider, c.userPreferencesProvider,
                new CryptoManagerProvider(c.applicationContextProvider),
                new PaymentPromisesApiProvider(new ApiServiceHolderProvider(c.imageLoaderProvider)),
                new BankTransactionsServiceFactory(new TransactionsClientProvider(c.imageLoaderProvider)),
                c.feedbackRepositoryProvider, () -> session, c.deviceInfoProvider, new AddCardObserversProvider(), flyers,
                new CarouselUseCaseFactory(c.offersRepository, c.userPreferencesProvider), new CartRepositoryFactory(),
                new CarouselDataFactory(c.offersRepository, c.configProvider),
                new BankCardOffersServiceFactory(new AppConfigProvider(c.imageLoaderProvider))).get();

        dashboard.loadPaymentInfo();
        GatewayTestSupport.await(() -> dashboard.getPaymentInfo().getValue() != null || dashboard.getHasError().getValue() != null);
        assertNull(dashboard.getHasError().getValue());
        assertEquals("TR-7001", dashboard.getPrimaryCard().transientReference);
        assertEquals("812.40", dashboard.getPaymentInfo().getValue().currentBalanceAmt);
        assertEquals("4187.60", dashboard.getPaymentInfo().getValue().availableCreditAmt);
    }
}
