/*
 * Builds a new BankDashBoardViewModel on every get() call. It pulls one instance from each of
 * nineteen stored providers and factories and passes them to the view model constructor in a fixed
 * order. Ten dependencies come from typed javax.inject Providers. Of the nine factory objects,
 * eight have their get() results cast to the expected type, so a factory returning the wrong type
 * fails with ClassCastException inside get(). Every provider's get() is called again for each view
 * model built, so whether instances are shared depends on what each provider returns.
 */
package ca.renlerix.bank.dashboard.home;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;
import app.analytics.events2.BrazeAttributeTracker;
import app.bank.repository.BankAccountRepository;
import app.biometric.CryptoManagerProvider;
import app.biometric.EncryptedFileStore;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.common.feedback.FeedbackTriangleApp;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.ActivateOfferUseCase;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselDataFactory;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselOfferDependencies;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.FlyerPageUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.GetFlyersUseCase;
import resources.AddCardObserversProvider;
import resources.ResourceHelper;
import inject.ContextProvider;
import javax.inject.Provider;
import net.dralafen.NetworkLiveData;
import app.prefs.AppPreferences;
import app.brilanix.PaymentPromisesApi;
import app.brilanix.PaymentPromisesApiProvider;
import app.auth.session.TmxSessionManager;
import app.storage.ApplicationSettings;
import app.bank.transactions.BankCardOffersService;
import app.bank.transactions.BankCardOffersServiceFactory;
import app.bank.transactions.BankTransactionsService;
import app.bank.transactions.BankTransactionsServiceFactory;
import data.store.factory.CartRepositoryFactory;
import data.store.factory.WeeklyOffersMapper;

@Instrumented
public final class DashboardViewModelFactory implements Provider {

    /**
     * What each field supplies is given by its type parameter or by the cast in get(); for
     * example, bankConfigProvider yields a NetworkLiveData and sessionProvider a
     * BankAccountRepository.
     */
    public final Provider<NetworkLiveData> bankConfigProvider;
    public final Provider<BankAccountRepository> sessionProvider;
    public final Provider<AccountRepositoryImpl> accountRepositoryProvider;
    public final Provider<AnalyticsEventBus> eventBusProvider;
    public final Provider<Context> contextProvider;
    public final Provider<AppPreferences> trackerProvider;
    public final Provider<ApplicationSettings> featureFlagsProvider;
    /**
     * CryptoManagerProvider's get() already returns an EncryptedFileStore, so this is the one
     * factory field whose result needs no cast.
     */
    public final CryptoManagerProvider dashboardStateProvider;
    /**
     * bannerProvider, cardsProvider, settingsProvider and the five fields from flyersUseCase
     * onward are factory types whose get() results are cast to the needed type in get().
     */
    public final PaymentPromisesApiProvider bannerProvider;
    public final BankTransactionsServiceFactory cardsProvider;
    public final Provider<FeedbackTriangleApp> feedbackProvider;
    public final Provider<TmxSessionManager> preferencesProvider;
    public final Provider<BrazeAttributeTracker> loginStateProvider;
    public final AddCardObserversProvider settingsProvider;
    public final FlyerPageUseCaseFactory flyersUseCase;
    public final CarouselUseCaseFactory offersUseCase;
    public final CartRepositoryFactory localeProvider;
    public final CarouselDataFactory offersCarouselUseCase;
    public final BankCardOffersServiceFactory cardsUseCase;

    /**
     * All nineteen are stored as given; contextProvider is held as Provider<Context>, so
     * ContextProvider must be assignable to it.
     */
    public DashboardViewModelFactory(Provider bankConfigProvider, Provider sessionProvider, Provider accountRepositoryProvider, Provider eventBusProvider, ContextProvider contextProvider, Provider trackerProvider, Provider featureFlagsProvider, CryptoManagerProvider dashboardStateProvider, PaymentPromisesApiProvider bannerProvider, BankTransactionsServiceFactory cardsProvider, Provider feedbackProvider, Provider preferencesProvider, Provider loginStateProvider, AddCardObserversProvider settingsProvider, FlyerPageUseCaseFactory flyersUseCase, CarouselUseCaseFactory offersUseCase, CartRepositoryFactory localeProvider, CarouselDataFactory offersCarouselUseCase, BankCardOffersServiceFactory cardsUseCase) {
        this.bankConfigProvider = bankConfigProvider;
        this.sessionProvider = sessionProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.dashboardStateProvider = dashboardStateProvider;
        this.bannerProvider = bannerProvider;
        this.cardsProvider = cardsProvider;
        this.feedbackProvider = feedbackProvider;
        this.preferencesProvider = preferencesProvider;
        this.loginStateProvider = loginStateProvider;
        this.settingsProvider = settingsProvider;
        this.flyersUseCase = flyersUseCase;
        this.offersUseCase = offersUseCase;
        this.localeProvider = localeProvider;
        this.offersCarouselUseCase = offersCarouselUseCase;
        this.cardsUseCase = cardsUseCase;
    }

    /**
     * Each dependency is requested once per call, in the same order as the view model's
     * constructor parameters; a provider that throws aborts the build before any view model
     * exists.
     */
    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.bankConfigProvider.get();

        BankAccountRepository bankAccountRepository = this.sessionProvider.get();
        AccountRepositoryImpl accountRepository = this.accountRepositoryProvider.get();

        AnalyticsEventBus eventBus = this.eventBusProvider.get();

        Context context = this.contextProvider.get();

        AppPreferences tracker = this.trackerProvider.get();

        ApplicationSettings applicationSettings = this.featureFlagsProvider.get();

        EncryptedFileStore encryptedFileStore = this.dashboardStateProvider.get();

        // A result that is not a PaymentPromisesApi fails here with ClassCastException, not later
        // inside the view model.
        PaymentPromisesApi paymentPromisesApi = (PaymentPromisesApi) this.bannerProvider.get();

        BankTransactionsService bankTransactionsService = (BankTransactionsService) this.cardsProvider.get();

        FeedbackTriangleApp feedbackScheduler = this.feedbackProvider.get();

        TmxSessionManager sessionManager = this.preferencesProvider.get();

        BrazeAttributeTracker attributeTracker = this.loginStateProvider.get();

        // settingsProvider's result is used as the ResourceHelper argument, and localeProvider's
        // result below as the WeeklyOffersMapper argument.
        ResourceHelper resourceHelper = (ResourceHelper) this.settingsProvider.get();

        GetFlyersUseCase getFlyersUseCase = (GetFlyersUseCase) this.flyersUseCase.get();

        CarouselOfferDependencies carouselOfferDependencies = (CarouselOfferDependencies) this.offersUseCase.get();

        WeeklyOffersMapper weeklyOffersMapper = (WeeklyOffersMapper) this.localeProvider.get();

        ActivateOfferUseCase activateOfferUseCase = (ActivateOfferUseCase) this.offersCarouselUseCase.get();

        BankCardOffersService bankCardOffersService = (BankCardOffersService) this.cardsUseCase.get();

        // Arguments go in the same order they were fetched above, so a new dependency needs a
        // field, a constructor parameter, a fetch and a slot here, all in matching order.
        return new BankDashBoardViewModel(networkLiveData, bankAccountRepository, accountRepository, eventBus, context, tracker, applicationSettings, encryptedFileStore, paymentPromisesApi, bankTransactionsService, feedbackScheduler, sessionManager, attributeTracker, resourceHelper, getFlyersUseCase, carouselOfferDependencies, weeklyOffersMapper, activateOfferUseCase, bankCardOffersService);
    }
}
