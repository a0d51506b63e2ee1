/*
 * Provider that builds a new TriangleDashBoardViewModel each time get is called. The constructor
 * stores fourteen dependency sources; get pulls one value from each, in a fixed order, and casts
 * each to the type the view model expects at that position. The type a field supplies is given by
 * its generic parameter and the cast in get, e.g. authProvider yields the AnalyticsEventBus.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import android.content.Context;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.common.feedback.FeedbackTriangleApp;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.ActivateOfferUseCase;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselDataFactory;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselOfferDependencies;
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.FlyerPageUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.GetFlyersUseCase;

import analytics2.AnalyticsEventBus;
import app.biometric.CryptoManagerProvider;
import app.biometric.EncryptedFileStore;
import net.dralafen.NetworkLiveData;
import resources.AddCardObserversProvider;
import resources.ResourceHelper;
import inject.ContextProvider;
import javax.inject.Provider;
import app.prefs.AppPreferences;
import app.storage.ApplicationSettings;
import data.store.factory.CartRepositoryFactory;
import data.store.factory.WeeklyOffersMapper;
import app.analytics.events2.BrazeAttributeTracker;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class HomeViewModelFactory implements Provider {
    /**
     * Yields the NetworkLiveData, the first view model argument.
     */
    public final Provider<NetworkLiveData> accountProvider;
    public final Provider<AccountRepositoryImpl> accountRepositoryProvider;
    /**
     * Yields AppPreferences, passed fifth.
     */
    public final Provider<AppPreferences> analyticsProvider;
    /**
     * Yields the AnalyticsEventBus, passed third.
     */
    public final Provider<AnalyticsEventBus> authProvider;
    public final Provider<Context> contextProvider;
    /**
     * Its get result is cast to EncryptedFileStore, passed sixth.
     */
    public final CryptoManagerProvider dashboardRepository;
    public final Provider<FeedbackTriangleApp> feedbackProvider;
    /**
     * Yields ApplicationSettings, passed seventh.
     */
    public final Provider<ApplicationSettings> flyersProvider;
    /**
     * Its get result is cast to GetFlyersUseCase, passed eleventh.
     */
    public final FlyerPageUseCaseFactory flyersUseCaseProvider;
    /**
     * Yields BrazeAttributeTracker, passed ninth.
     */
    public final Provider<BrazeAttributeTracker> configProvider;
    /**
     * Its get result is cast to CarouselOfferDependencies, passed twelfth.
     */
    public final CarouselUseCaseFactory offersCarouselUseCaseProvider;
    /**
     * Its get result is cast to ActivateOfferUseCase, the last argument.
     */
    public final CarouselDataFactory offersCarouselDomainProvider;
    /**
     * Its get result is cast to WeeklyOffersMapper, passed thirteenth.
     */
    public final CartRepositoryFactory offersProvider;

    /**
     * Its get result is cast to ResourceHelper, passed tenth.
     */
    public final AddCardObserversProvider storeProvider;

    /**
     * Several parameters share the raw Provider type, so swapping two of them at a call site
     * still compiles. The mistake only shows up as a ClassCastException when get() runs.
     */
    public HomeViewModelFactory(Provider accountProvider, Provider accountRepositoryProvider, Provider authProvider, Provider contextProvider, Provider analyticsProvider, CryptoManagerProvider dashboardRepository, Provider flyersProvider, Provider feedbackProvider, Provider configProvider, AddCardObserversProvider storeProvider, FlyerPageUseCaseFactory flyersUseCaseProvider, CarouselUseCaseFactory offersCarouselUseCaseProvider, CartRepositoryFactory offersProvider, CarouselDataFactory offersCarouselDomainProvider) {
        // Parameters come in the same order as the view model's constructor arguments, and get
        // follows that order one to one.
        this.accountProvider = accountProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.authProvider = authProvider;
        this.contextProvider = contextProvider;
        this.analyticsProvider = analyticsProvider;
        this.dashboardRepository = dashboardRepository;
        this.flyersProvider = flyersProvider;
        this.feedbackProvider = feedbackProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.flyersUseCaseProvider = flyersUseCaseProvider;
        this.offersCarouselUseCaseProvider = offersCarouselUseCaseProvider;
        this.offersProvider = offersProvider;
        this.offersCarouselDomainProvider = offersCarouselDomainProvider;
    }

    @Override // inject.Provider
    public final Object get() {
        // Every dependency is fetched before the view model is created, in argument order; if any
        // Provider throws, no view model is built.
        Object accountsRepository = this.accountProvider.get();
        Object accountRepository = this.accountRepositoryProvider.get();
        Object eventBus = this.authProvider.get();
        Object authProvider = this.contextProvider.get();
        Object warrantyRepository = this.analyticsProvider.get();
        Object dashboardRepository = this.dashboardRepository.get();
        Object appSettings = this.flyersProvider.get();
        Object couponManager = this.feedbackProvider.get();
        Object persistedTripIdManager = this.configProvider.get();
        Object applicationConfig = this.storeProvider.get();
        Object customerRepository = this.flyersUseCaseProvider.get();
        Object couponRepository = this.offersCarouselUseCaseProvider.get();
        Object repository = this.offersProvider.get();
        Object conditionBuilder = this.offersCarouselDomainProvider.get();
        // A new view model is returned on every call; this class keeps no instance of it.
        return new TriangleDashBoardViewModel((NetworkLiveData) accountsRepository, (AccountRepositoryImpl) accountRepository, (AnalyticsEventBus) eventBus, (Context) authProvider, (AppPreferences) warrantyRepository, (EncryptedFileStore) dashboardRepository, (ApplicationSettings) appSettings, (FeedbackTriangleApp) couponManager, (BrazeAttributeTracker) persistedTripIdManager, (ResourceHelper) applicationConfig, (GetFlyersUseCase) customerRepository, (CarouselOfferDependencies) couponRepository, (WeeklyOffersMapper) repository, (ActivateOfferUseCase) conditionBuilder);
    }
}
