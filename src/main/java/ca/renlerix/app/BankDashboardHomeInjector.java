/*
 * Wires the bank dashboard home screen. The constructor assembles one nineteen-argument
 * DashboardViewModelFactory from providers taken from the app component plus a few built here, and
 * inject hands that factory to each BankDashBoardHomeFragment through a single-entry map keyed by
 * BankDashBoardViewModel. Construction order matters where one factory feeds another, as complex
 * use cases feed flyer pages. The presenter is built once per injector and shared by every inject
 * call. The analytics bus, settings, tracker and resource helper are fetched or built anew for
 * each fragment.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.dashboard.home.BankDashBoardHomeFragment;
import ca.renlerix.bank.dashboard.home.BankDashBoardViewModel;
import ca.renlerix.bank.dashboard.home.DashboardViewModelFactory;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.common.feedback.FeedbackTriangleApp;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselDataFactory;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.ComplexUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.FlyerPageUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.SingleDependencyUseCaseFactory;

import analytics2.AnalyticsEventBus;
import transactions.TransactionsClientProvider;
import app.network.callbacks2.ApiServiceHolderProvider;
import app.auth.callbacks.ApiClient2;
import app.bank.repository.BankAccountRepository;
import app.biometric.CryptoManagerProvider;
import net.dralafen.NetworkLiveData;
import data.store.factory.CartRepositoryFactory;
import app.network.response.AppConfigProvider;
import app.connectivity.InjectorFactory;
import bellatec.FlyerRepositoryProvider;
import app.analytics.events2.BrazeAttributeTracker;
import app.prefs.AppPreferences;
import app.brilanix.PaymentPromisesApiProvider;
import resources.AddCardObserversProvider;
import resources.ResourceFormatter;
import resources.ResourceHelper;
import resources.ResourceResolver;
import app.mapping.RewardsProvider;
import app.auth.session.TmxSessionManager;
import app.shortcuts.provider.ShortcutsProvider;
import app.storage.ApplicationSettings;
import app.store.StoreRepository;
import app.bank.transactions.BankCardOffersServiceFactory;
import app.bank.transactions.BankTransactionsServiceFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class BankDashboardHomeInjector implements AndroidInjector {
    public final TriangleAppComponent appComponent;
    /**
     * Built once in the constructor and reused by every inject call on this injector; inject never
     * rebuilds it.
     */
    public final DashboardViewModelFactory presenter;

    public BankDashboardHomeInjector(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
        // CryptoManagerProvider is created here around the component's application context
        // provider instead of being read ready-made from the component, so each injector holds its
        // own instance.
        CryptoManagerProvider cryptoManagerProvider = new CryptoManagerProvider(appComponent.applicationContextProvider);
        javax.inject.Provider<ApiClient2> imageLoaderProvider = appComponent.imageLoaderProvider;
        // imageLoaderProvider is wrapped three times, by ApiServiceHolderProvider,
        // TransactionsClientProvider and AppConfigProvider, so all three share one upstream provider.
        ApiServiceHolderProvider apiServiceHolderProvider = new ApiServiceHolderProvider(imageLoaderProvider);
        // PaymentPromisesApiProvider wraps the ApiServiceHolderProvider created just above, so
        // that provider has to exist first.
        PaymentPromisesApiProvider paymentPromisesApiProvider = new PaymentPromisesApiProvider(apiServiceHolderProvider);
        TransactionsClientProvider apiClientProvider = new TransactionsClientProvider(imageLoaderProvider);
        BankTransactionsServiceFactory bankTransactionsServiceFactory = new BankTransactionsServiceFactory(apiClientProvider);
        AddCardObserversProvider addCardObserversProvider = new AddCardObserversProvider();
        // The raw Provider cast lets the component's locationRepository field be passed whatever
        // its declared type parameter is.
        SingleDependencyUseCaseFactory singleDependencyUseCaseFactory = new SingleDependencyUseCaseFactory((javax.inject.Provider) appComponent.locationRepository);
        javax.inject.Provider<StoreRepository> sessionCookiesProvider = appComponent.sessionCookiesProvider;
        RewardsProvider rewardsProvider = new RewardsProvider(sessionCookiesProvider);
        javax.inject.Provider productRepositoryProvider = appComponent.storeRepository;
        javax.inject.Provider<AnalyticsEventBus> configProvider = appComponent.configProvider;
        javax.inject.Provider<AppPreferences> clockProvider = appComponent.clockProvider;
        // Combines the single-dependency factory and rewards provider built above with the
        // component's store repository, config and clock providers. It must be built before
        // FlyerPageUseCaseFactory, which takes it as its first argument.
        ComplexUseCaseFactory complexUseCaseFactory = new ComplexUseCaseFactory(singleDependencyUseCaseFactory, productRepositoryProvider, rewardsProvider, configProvider, clockProvider);
        FlyerRepositoryProvider flyerRepositoryProvider = appComponent.pushTokenProvider;
        FlyerPageUseCaseFactory flyerPageUseCaseFactory = new FlyerPageUseCaseFactory(complexUseCaseFactory, clockProvider, flyerRepositoryProvider);
        javax.inject.Provider<ApplicationSettings> userPreferencesProvider = appComponent.userPreferencesProvider;
        // One offersRepository provider is shared by CarouselUseCaseFactory and
        // CarouselDataFactory, so both carousel pieces draw from the same upstream source.
        javax.inject.Provider offerRepository_Factory = appComponent.offersRepository;
        CarouselUseCaseFactory carouselUseCaseFactory = new CarouselUseCaseFactory(offerRepository_Factory, userPreferencesProvider);
        CartRepositoryFactory cartRepositoryFactory = new CartRepositoryFactory();
        CarouselDataFactory carouselDataFactory = new CarouselDataFactory(offerRepository_Factory, configProvider);
        AppConfigProvider appConfigProvider = new AppConfigProvider(imageLoaderProvider);
        // The AppConfigProvider built on the line above feeds only this card-offers service
        // factory.
        BankCardOffersServiceFactory bankCardOffersServiceFactory = new BankCardOffersServiceFactory(appConfigProvider);
        javax.inject.Provider<NetworkLiveData> interceptorProvider = appComponent.interceptorProvider;
        javax.inject.Provider<BankAccountRepository> surveyProvider = appComponent.surveyProvider;
        javax.inject.Provider<AccountRepositoryImpl> accountRepositoryProvider = appComponent.accountRepositoryProvider;
        javax.inject.Provider<FeedbackTriangleApp> feedbackRepositoryProvider = appComponent.feedbackRepositoryProvider;
        javax.inject.Provider<TmxSessionManager> cardRepositoryProvider = appComponent.cardRepositoryProvider;
        javax.inject.Provider<BrazeAttributeTracker> deviceInfoProvider = appComponent.deviceInfoProvider;
        // Arguments are positional, so their order must match DashboardViewModelFactory's
        // constructor. configProvider and clockProvider also feed the use-case factories built
        // above, so the view model and those use cases read the same sources.
        this.presenter = new DashboardViewModelFactory(interceptorProvider, surveyProvider, accountRepositoryProvider, configProvider, appComponent.contextProvider, clockProvider, userPreferencesProvider, cryptoManagerProvider, paymentPromisesApiProvider, bankTransactionsServiceFactory, feedbackRepositoryProvider, cardRepositoryProvider, deviceInfoProvider, addCardObserversProvider, flyerPageUseCaseFactory, carouselUseCaseFactory, cartRepositoryFactory, carouselDataFactory, bankCardOffersServiceFactory);
    }

    /**
     * obj must be a BankDashBoardHomeFragment; any other type throws ClassCastException at the
     * first cast, before any field is set.
     */
    @Override
    public final void inject(Object obj) {
        ((BankDashBoardHomeFragment) obj).androidInjector = this.appComponent.createInjectorMap();
        // Collections.singletonMap gives an immutable one-entry map. A new map and InjectorFactory
        // are made per call, but both wrap the one shared presenter.
        Map singletonMap = Collections.singletonMap(BankDashBoardViewModel.class, this.presenter);
        // The tracker and resource helper below are constructed fresh per fragment, unlike the
        // presenter. androidInjector and childFragmentInjector come from two separate
        // createInjectorMap calls.
        TriangleAppComponent triangleAppComponent = this.appComponent;
        ((BankDashBoardHomeFragment) obj).viewModelFactory = new InjectorFactory(singletonMap);
        ((BankDashBoardHomeFragment) obj).analyticsEventBus = triangleAppComponent.configProvider.get();
        ((BankDashBoardHomeFragment) obj).childFragmentInjector = triangleAppComponent.createInjectorMap();
        // Field injections
        ((BankDashBoardHomeFragment) obj).cttUserSettings = triangleAppComponent.clockProvider.get();
        ((BankDashBoardHomeFragment) obj).tracker = new ShortcutsProvider(triangleAppComponent.application);
        ((BankDashBoardHomeFragment) obj).resourceHelper = new ResourceHelper(new ResourceFormatter(), new ResourceResolver());
    }
}
