/*
 * Builds the app's object graph and serves it to the application, its activities and its
 * fragments. Fields initialize top to bottom, so a provider handed to a factory at construction
 * must be declared above its user. A field read inside a Provider lambda is read only when that
 * lambda runs, which is after construction. Fields wrapped by scoped build their object on the
 * first get and return it afterwards; the rest build whatever their own provider builds. inject
 * fills the application, and createInjectorMap turns injectorFactories into the dispatcher that
 * screens receive back from this component.
 */
package ca.renlerix.app

import account.settings.ApplicationHolder
import account.settings.ApplicationHolderFactory
import analytics2.AnalyticsEventBus
import analytics2.ModelProvider
import android.app.Application
import app.analytics.events2.BrazeAttributeTracker
import app.api.MasInitializer
import app.bootstrap.AppSettings
import app.bootstrap.StorageFactory
import app.networking.di.ServiceModule
import app.prefs.AppPreferences
import app.prefs.AppPreferencesProvider
import app.store.ContextFactory
import app.store.FirebaseConfigHolder
import app.store.ProviderFactory
import app.store.StoreRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.storage.ApplicationSettings
import app.storage.StorageModule
import braze.BrazeLogSuppressor
import braze.CustomAttributeStore
import braze.CustomAttributeStoreFactory
import ca.renlerix.retail.common.data.networking.HttpExceptionHandler
import ca.renlerix.retail.common.data.networking.RetryInterceptorFactory
import ca.renlerix.retail.common.feedback.FeedbackTriangleApp
import app.analytics.events.EdgeEventForwarder
import app.bank.repository.BankAccountRepository_Factory
import app.profiling.ThreatMetrixProfilerFactory
import ca.renlerix.app.splash_screen.SplashScreenFragment
import ca.renlerix.retail.authorization.AuthorizationActivity
import signin.SignInApiProvider
import ca.renlerix.bank.brilanix.BrilaNixFragment
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment
import ca.renlerix.retail.simplifiedregistration.triangle_id_created.TriangleIdCreatedFragment
import ca.renlerix.bank.addtowallet.BankAddToGoogleWalletFragment
import ca.renlerix.bank.cardactivation.BankCardActivationFragment
import ca.renlerix.bank.cardactivation.success.BankCardActivationSuccessFragment
import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment
import ca.renlerix.bank.contact_info.multicard_manage_email_preferences.MultiCardEmailPreferencesFragment
import ca.renlerix.bank.notifyme.BankNotifyMeAlertSettingsFragment
import ca.renlerix.bank.notifyme.success.BankNotifyMeAlertsSuccessFragment
import ca.renlerix.bank.createdigitalprofile.enrol_info.NorteToEnrolFragment
import ca.renlerix.retail.account.deleteaccount.DeleteAccountFragment
import ca.renlerix.retail.ctt.v3.offers.CttOfferDetailFragment
import ca.renlerix.retail.ctt.v3.offers.CttOffersFragment
import ca.renlerix.retail.account.change_password.ChangePasswordFragment
import ca.renlerix.retail.bank.signin.BankSignInFragment
import ca.renlerix.retail.benefits.external_benefits.ExternalBenefitsDetailFragment
import ca.renlerix.retail.card_transactions.TransactionsPagerFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import featureflags.FeatureFlagManager
import instrumentation.InstrumentationModule
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import net.dralafen.NetworkLiveData
import net.dralafen.NetworkLiveData_Factory
import notifications.NotificationManagerProvider
import store.StoreModule
import tasks.PrioritizedTask
import tasks.TaskGroup
import ca.renlerix.retail.loyaltycards.linkcard.LinkCardFormFragment
import app.api.RequestUtil
import app.auth.callbacks.ApiClient2
import app.auth.session.TmxSessionManager
import app.estatement2.EStatementService
import app.estatement2.EStatementServiceProvider
import app.network.callback.ClientHolderProvider
import app.response.ItemSanitizerProvider
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment
import ca.renlerix.retail.common.data.networking.CacheProvider
import ca.renlerix.retail.common.data.networking.CombinedCookieJar
import ca.renlerix.retail.common.data.networking.CookieHandlerFactory
import ca.renlerix.retail.common.data.networking.CookieJarFactory
import ca.renlerix.retail.common.data.networking.CookieManagerFactory
import ca.renlerix.retail.common.data.networking.CookiePersistorProvider
import ca.renlerix.retail.common.data.networking.CtcCookieManager
import ca.renlerix.retail.common.data.networking.DispatcherFactory
import ca.renlerix.retail.common.data.networking.GsonConverterFactoryProvider
import ca.renlerix.retail.account.repository.RepositorySetFactory
import ca.renlerix.retail.common.data.networking.GsonProvider
import ca.renlerix.retail.common.data.networking.HttpExceptionHandlerProvider
import ca.renlerix.retail.common.data.networking.OkHttpClientProvider
import ca.renlerix.retail.common.data.networking.PersistentCookieJarFactory
import ca.renlerix.retail.common.data.networking.RetrofitFactory
import ca.renlerix.retail.common.data.networking.ServiceFactory
import app.dalvizo.api.DalviZoApi
import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment
import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment
import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment
import inject.ContextProvider
import loyalty.network.LoyaltyCardNetworkClientFactory
import loyalty.network.LoyaltyCardService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import app.services.ServiceModule as ServicesModule
import ca.renlerix.retail.common.mergestatus.MergeStatusErrorDialog
import ca.renlerix.retail.force_update.ForceUpdateFragment
import ca.renlerix.retail.landing.LandingFragment
import ca.renlerix.retail.shortcuts.ui.EditShortcutsFragment
import ca.renlerix.retail.account.privacy_policy.PrivacyPolicyFragment
import ca.renlerix.retail.account.terms_conditions.TalraTroMemberTermsConditionsFragment
import ca.renlerix.retail.account.terms_conditions.TermsConditionsOptionFragment
import ca.renlerix.retail.account.terms_conditions.TriangleAppTermsConditionsFragment
import ca.renlerix.retail.account.terms_conditions.TriangleRewardsTermsConditionsFragment
import app.flyers.FlyerUseCase
import ca.renlerix.retail.benefits.BenefitsFragment
import app.benefits.BenefitsDetailFragment
import ca.renlerix.retail.ecom.data.location.LocationRepositoryFactory
import ca.renlerix.retail.ecom.data.location.LocationServiceFactory
import ca.renlerix.retail.ecom.data.store.repository.StoreRepositoryFactory
import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsFragment
import offers.api.OfferSource
import data.store.provider.GeocodeRepositoryProvider
import bellatec.BellaTecProvider
import bellatec.FlyerRepositoryProvider
import app.offers.api.OffersApi
import ca.renlerix.retail.loyalty.offers.data.v3.repository.OfferRepositoryImpl
import data.offers.ActivatedOffersMapper
import data.offers.DateParser
import data.offers.ValleNexMapper
import data.offers.ValleNexResponseMapper
import data.offers.WeeklyOffersResponseMapper
import storehours.StoreOpeningHoursMapperFactory
import storenetwork.StoreServiceFactory
import account.api.AccountApiClient
import account.api.AccountApiProvider
import account.auth.AccountStateHolder
import app.estatement.view.StatementView
import app.estatement.view.UserSettingsStore
import app.gigya.GigyaClient
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import ca.renlerix.retail.inbox.detail.InboxMessageDetailFragment
import ca.renlerix.retail.inbox.list.InboxMessagesFragment
import ca.renlerix.retail.onboarding.OnboardingFragment
import ca.renlerix.retail.forcedresetpwd.DraneVexPasswordFragment
import ca.renlerix.retail.authorization.resend_email_verification.resend_email.ResendEmailFragment
import ca.renlerix.retail.authorization.registration.verification_email.VerificationEmailFragment
import ca.renlerix.retail.authorization.registration.email_consent.EmailConsentFragment
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment
import ca.renlerix.retail.authorization.tfa_verification.TfaVerificationFragment
import ca.renlerix.retail.account.find_us.FindUsFragment
import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment
import ca.renlerix.retail.loyaltycards.linksuccess.LoyaltyCardLinkSuccessFragment
import ca.renlerix.retail.scancard.ScanCardFragment
import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment
import ca.renlerix.retail.flyers.all_flyers.AllFlyersFragment
import ca.renlerix.retail.flyers.store_locator.StoreLocatorFragment
import app.bank.repository.BankAccountRepository
import app.profiling.ThreatMetrixProfiler
import security.profiling.TmxProfilingComponents
import security.profiling.TmxProfilingComponentsFactory
import ca.renlerix.retail.webview.ctt.GalmeTixFragment
import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment
import ca.renlerix.retail.account.learnmore.AccountLearnMoreFragment
import ca.renlerix.retail.account.settings.AccountSettingsFragment
import ca.renlerix.retail.bank.estatement.terms_conditions.TermsConditionEStatementFragment
import ca.renlerix.retail.account.contact_us.ContactUsFragment
import ca.renlerix.retail.triangle_action.TriangleActionFragment
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersFragment
import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferDetailFragment
import ca.renlerix.bank.dashboard.home.BankDashBoardHomeFragment
import ca.renlerix.retail.bank.selnomex.SelnoMexFragment
import ca.renlerix.retail.termscondition.presentation.TermsConditionFragment
import ca.renlerix.retail.loyalty.card_transactions.RewardsFragment
import app.terms3.TermsFragment
import ca.renlerix.retail.account.manage_cards.RenteDorFragment
import ca.renlerix.retail.bank.card.transactions.statement_dialog.StatementDetailsFragment
import ca.renlerix.retail.loyaltycards.cardoptions.CardOptionsFragment
import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment
import ca.renlerix.retail.loyalty.offers.v3.filter.FilterFragment
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment
import app.talratro.TalraTroWelcomeFragment
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.PaymentCardSelectionFragment
import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.PtpPaymentSuccessFragment
import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentFragment
import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment
import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment
import ca.renlerix.retail.loyalty.card_transactions.RewardCardDetailsFragment
import ca.renlerix.retail.webview.ctt.CttInternalWebFragment
import ca.renlerix.retail.webview.ctt.GalmeTixBannerFragment
import ca.renlerix.retail.common.presentation.webview.CtcWebViewFragment
import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment
import ca.renlerix.bank.contact_info.ContactInformationFragment
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment
import ca.renlerix.bank.employment_info.pin_change.ChangePinSuccessScreen
import ca.renlerix.bank.postal.address.PostalAddressFragment
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment
import ca.renlerix.bank.createdigitalprofile.add_change_email.NorteToAddEmailFragment
import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment
import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.BraroDexPaymentFragment
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment
import ca.renlerix.retail.bank.estatement.estatement_terms_contitions.EstatementTermsAndConditionsPagerFragment
import estatement.EStatementFragment
import englishterms.EnglishTermsFragment
import ca.renlerix.retail.loyaltycards.rewards_tnc_quebec.tc_ui.RewardsNewTermsAndConditionsFragment
import app.talratro.ui.NationalFragment
import ca.renlerix.retail.bank.card.transactions.trasaction_details.TransactionDetailsFragment
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment
import ca.renlerix.bank.brilanix.ptp_interac_pay.PtpPayNowFragment
import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment
import ca.renlerix.bank.brilanix.collection_offer.coll_offer_accept.CollOfferAcceptFragment
import ca.renlerix.retail.bank.card.transactions.equal_payment.DorsaToFragment
import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment
import ca.renlerix.bank.brilanix.collection_offer.GartaZaFragment
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.PendingPaymentFragment
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.SuccessPaymentFragment
import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentWebFragment
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.NorteToReviewAccountDetailsFragment
import ca.renlerix.retail.simplifiedregistration.subscribe.SubscribeFragment
import ca.renlerix.retail.authorization.registration.create_id.CreateIdFragment
import ca.renlerix.retail.authorization.otp_verification.CttOtpVerificationFragment
import ca.renlerix.bank.notifyme.verify_phone_number.BankNotifyMeVerifyPhoneNumberFragment
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.digital_profile_tc.NorteToTermsAndConditionsPagerFragment
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment
import ca.renlerix.retail.rating_reviews.questions.details.QuestionDetailsFragment
import ca.renlerix.retail.rating_reviews.questions.details.QuestionDetailsFragmentInjectorFactory
import ca.renlerix.retail.benefits.internal_benefits.InternalBenefitsDetailFragment
import ca.renlerix.retail.cttoffers.v2.weekly.detail.OffersDetailFragment
import ca.renlerix.retail.account.card_hold.BrilaTorFragment
import ca.renlerix.app.BrilaTorFragmentInjectorFactory
import ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardScanFragment
import ca.renlerix.retail.talratro.register_customer.TalraTroRegisterCustomerFragment
import talratro.TalraTroFragment
import talratro.benefits.BenefitsFragment2
import ca.renlerix.retail.talratro.annual_top_up.AnnualTopUpFragment

/**
 * The app component, written by hand in the shape of the generated one that the injectors and
 * factories in this package read: a provider field per shared dependency, one scoped instance
 * each, and the injector map of every screen.
 *
 * To join a screen: add its provider fields here (scoped when the app shares one instance) and
 * its injector factory to injectorFactories().
 */
class TriangleAppComponent(
    @JvmField val serviceModule: ServiceModule,
    @JvmField val instrumentationModule: InstrumentationModule,
    @JvmField val storeProviderModule: ServicesModule,
    @JvmField val storeModule: StoreModule,
    @JvmField val application: TriangleApplication,
) : AndroidInjector<TriangleApplication> {

    /**
     * Refers to this same object, so code that reads component on the component gets this
     * instance. It reads no other field, so its place in the initialization order has no effect.
     */
    @JvmField val component: TriangleAppComponent = this

    // Application and context
    @JvmField val applicationContextProvider: InstanceFactory<Application> = instance(application)
    /** The encrypted file store of the account settings screen (the injectors name it fileSystemProvider). */
    @JvmField val fileSystemProvider: Provider<app.biometric.EncryptedFileStore> = app.biometric.CryptoManagerProvider(applicationContextProvider)
    /** Simplified registration's WidgetContract (AuthSessionCallbacks); the injectors name it webViewProvider. */
    @JvmField val webViewProvider: Provider<signup.WidgetContract> =
        scoped(Provider { AuthSessionCallbacks(clockProvider.get(), fileSystemProvider.get()) })

    // Remote config and the stored settings
    @JvmField val contextHolder: RemoteConfigProvider = RemoteConfigProvider()
    /**
     * One AppSettings per component, built on the first get from the application and
     * contextHolder. contextHolder must stay declared above, because StorageFactory receives it at
     * construction. FeedbackTriangleApp, GigyaClient, AccountRepositoryImpl and
     * BankAccountRepository_Factory (as a provider) all end up with this same object.
     */
    @JvmField val featureFlagProvider: Provider<AppSettings> =
        scoped(StorageFactory(applicationContextProvider, contextHolder))
    /**
     * The stored settings, one per component. inject gives the same object to the application's
     * featureFlags field. It also feeds the OkHttp repository interceptors, the store search and
     * the rewards contract. The rewards transaction loader gets it through an unchecked cast to a
     * LocaleHelper provider, so the object must also be a LocaleHelper when read.
     */
    @JvmField val userPreferencesProvider: Provider<ApplicationSettings> =
        scoped(StorageModule(applicationContextProvider, contextHolder))
    /**
     * A scoped store built from the application context alone. In this class its only reader is
     * StoreRepositoryFactory, which receives the provider itself rather than a value.
     */
    @JvmField val sessionCookiesProvider: Provider<StoreRepository> = scoped(ContextFactory(applicationContextProvider))
    /**
     * Built through ProviderFactory from the same contextHolder as the stored settings. It keeps
     * the first holder it builds for the component's lifetime.
     */
    @JvmField val wifiProvider: Provider<FirebaseConfigHolder> = scoped(ProviderFactory(contextHolder))

    // The dispatcher that the repositories and use cases run their work on
    @JvmField val eventBusProvider: Provider<CoroutineDispatcher> = Provider { Dispatchers.IO }

    // Connectivity, preferences and errors
    @JvmField val interceptorProvider: Provider<NetworkLiveData> =
        scoped(NetworkLiveData_Factory(applicationContextProvider))
    /**
     * The app preferences, one per component. webViewProvider's lambda above already reads this
     * field; that works because the lambda runs only on a later get, after every field is set.
     * Other readers here are the OkHttp interceptor set, TmxSessionManager and the rewards
     * contract; the transaction and action injectors read it too.
     */
    @JvmField val clockProvider: Provider<AppPreferences> =
        scoped(AppPreferencesProvider(applicationContextProvider))
    /**
     * Wraps the holder's single HttpExceptionHandler in DoubleCheck, so it is read once and
     * cached. Its value is added, through HttpExceptionHandlerProvider, to the interceptor set
     * that the OkHttp client receives below.
     */
    @JvmField val apiServiceProvider: Provider<HttpExceptionHandler> =
        scoped(RetryInterceptorFactory.RetryInterceptorHolder.instance)

    // Analytics, Braze, Medallia, notifications
    @JvmField val configProvider: Provider<AnalyticsEventBus> =
        scoped(ModelProvider.InstanceHolder.INSTANCE)
    /**
     * The custom-attribute store, one per component. deviceInfoProvider below reads it inside a
     * lambda, so the tracker and any other reader share this one store.
     */
    @JvmField val analyticsProvider: Provider<CustomAttributeStore> =
        scoped(CustomAttributeStoreFactory(applicationContextProvider))
    /**
     * Built on the first get from the application, the shared attribute store and the shared bus.
     * Later gets return that tracker, so its two dependencies are fetched only once.
     */
    @JvmField val deviceInfoProvider: Provider<BrazeAttributeTracker> =
        scoped(Provider { BrazeAttributeTracker(application, analyticsProvider.get(), configProvider.get()) })
    /**
     * One holder per component, made from the application context. inject assigns this value to
     * the application's medalliaInitializer field.
     */
    @JvmField val remoteConfigProvider: Provider<ApplicationHolder> =
        scoped(ApplicationHolderFactory(applicationContextProvider))
    /**
     * Not passed through scoped, so nothing in this class caches what its get returns. Whether
     * repeated gets share one object is up to NotificationManagerProvider itself.
     */
    @JvmField val crashReporterProvider: NotificationManagerProvider =
        NotificationManagerProvider(applicationContextProvider)

    // The rating prompt
    @JvmField val feedbackRepositoryProvider: Provider<FeedbackTriangleApp> =
        scoped(Provider { FeedbackTriangleApp(featureFlagProvider.get(), "6.5.0", Dispatchers.Main) })

    // Network: the cookie jar, OkHttp and the Retrofit services of the retail API
    @JvmField val contextProvider: ContextProvider = ContextProvider(application)
    /**
     * Unscoped, but this one provider object goes to both PersistentCookieJarFactory and
     * CookieHandlerFactory. The jar and the cookie manager therefore read stored cookies through
     * the same persistor provider.
     */
    @JvmField val cookiePersistorProvider: CookiePersistorProvider = CookiePersistorProvider(contextProvider)
    /**
     * One combined jar per component, joining CookieManagerFactory's manager with the persistent
     * jar. The OkHttp client and ctcCookieManagerProvider both receive this scoped provider, so a
     * get from either returns the same jar object.
     */
    @JvmField val cookieJarProvider: Provider<CombinedCookieJar> = scoped(
        CookieJarFactory(contextProvider, CookieManagerFactory(), PersistentCookieJarFactory(cookiePersistorProvider))
    )
    /**
     * One cookie manager per component, over the persistor and the shared jar. The repository
     * interceptors inside the OkHttp lambda read it, and so does AccountRepositoryImpl, so both
     * work on the same manager.
     */
    @JvmField val ctcCookieManagerProvider: Provider<CtcCookieManager> =
        scoped(CookieHandlerFactory(contextProvider, cookiePersistorProvider, cookieJarProvider))
    /**
     * The component's single OkHttp client: the first get runs OkHttpClientProvider once. Every
     * service built through retrofitFactory below then shares this client, its interceptors and
     * its cache. The second set argument is always empty, the cache is scoped separately, and the
     * final flag is always false.
     */
    @JvmField val okHttpClientProvider: Provider<OkHttpClient> = scoped(
        OkHttpClientProvider(
            Provider {
                // Runs when the client is first built, not during construction, which is why it
                // can read gigyaClientProvider even though that field is declared further down.
                // Set.plus keeps insertion order and drops duplicates: connectivity interceptors
                // come first, then the error handler, then the repository set. The cast to
                // Set<Interceptor> is unchecked, so every element must already be an Interceptor.
                InterceptorSetProvider(interceptorProvider).get() + HttpExceptionHandlerProvider(apiServiceProvider).get() +
                    (RepositorySetFactory(contextProvider, gigyaClientProvider, userPreferencesProvider,
                        ctcCookieManagerProvider, configProvider, clockProvider).get() as Set<Interceptor>)
            },
            Provider { emptySet<Interceptor>() },
            cookieJarProvider,
            scoped(CacheProvider(contextProvider)),
            TriangleBrandProvider(applicationContextProvider),
            Provider { false },
        )
    )
    /**
     * Not scoped itself, but it holds the scoped client provider, so every service it creates uses
     * one client. Several fields below cast it to Provider<ServiceFactory> and call createService
     * with a base URL from a string resource and a service interface. That cast is unchecked.
     */
    @JvmField val retrofitFactory: RetrofitFactory = RetrofitFactory(
        GsonConverterFactoryProvider(Provider { GsonProvider.createGson() }),
        okHttpClientProvider,
        DispatcherFactory.DispatcherHolder.instance,
    )

    // Loyalty cards: the link-loyalty service
    @JvmField val rewardsRepository: Provider<LoyaltyCardService> =
        LoyaltyCardNetworkClientFactory(contextProvider, retrofitFactory as Provider<ServiceFactory>)

    /** The merge-card (DalviZo) API of the link-loyalty service (the injectors name it so). */
    @JvmField val documentProvider: Provider<DalviZoApi> = scoped(Provider {
        (retrofitFactory as Provider<ServiceFactory>).get()
            .createService(application.getString(R.string.link_url), DalviZoApi::class.java, false)
    })
    /** The Canada Post address look-up API (PostalAddressInjector reads it under this name). */
    @JvmField val deepLinkProvider: Provider<briverex.BriveRexApi> = app.payment.di.ApiServiceProvider(
        applicationContextProvider as dagger.internal.Provider<android.content.Context>, retrofitFactory)

    // The bank gateway client and the e-statements service
    @JvmField val imageLoaderProvider: Provider<ApiClient2> = scoped(Provider { ApiClient2(RequestUtil()) })
    @JvmField val benefitsProvider: Provider<EStatementService> = scoped(
        EStatementServiceProvider(ClientHolderProvider(imageLoaderProvider), ItemSanitizerProvider(imageLoaderProvider))
    )

    // Accounts: the account API, Gigya and the account repository
    @JvmField val accountApiClientProvider: Provider<AccountApiClient> =
        scoped(Provider { AccountApiClient(AccountApiProvider(contextProvider, retrofitFactory).get()) })
    /**
     * One client per component, built from the shared bus and AppSettings. It is declared after
     * okHttpClientProvider, and the interceptor lambda there still reads it correctly because that
     * lambda runs only on a later get. AccountRepositoryImpl and profileProvider receive it too.
     */
    @JvmField val gigyaClientProvider: Provider<GigyaClient> =
        scoped(Provider { GigyaClient(configProvider.get(), featureFlagProvider.get()) })
    /**
     * One UserSettingsStore per component, exposed as StatementView. AccountRepositoryImpl below
     * and the subscribe screen's NotificationSettingsViewModel both take this same store.
     */
    @JvmField val sharedPrefsProvider: Provider<StatementView> = scoped(Provider { UserSettingsStore() })
    /**
     * One account repository per component. Its first get also builds any of these not yet built:
     * the account API client (and through it retrofitFactory's client), the client from
     * gigyaClientProvider and the cookie manager. storeRepositoryProvider and the rewards contract
     * hand out or use this same instance.
     */
    @JvmField val accountRepositoryProvider: Provider<AccountRepositoryImpl> = scoped(
        Provider {
            // Arguments are positional and must follow the constructor's order. AccountStateHolder
            // is created inside the lambda, which runs once for this scoped field, so the
            // repository owns the only state holder built in this class.
            AccountRepositoryImpl(
                accountApiClientProvider.get(), gigyaClientProvider.get(), ctcCookieManagerProvider.get(),
                configProvider.get(), featureFlagProvider.get(), sharedPrefsProvider.get(), AccountStateHolder(),
            )
        }
    )
    /** Adobe Edge analytics, with the screen names of FragmentTitleMap. */
    @JvmField val adobeAnalyticsProvider: Provider<EdgeEventForwarder> =
        scoped(AnalyticsConfigProvider(configProvider, FragmentTitleMapProvider(applicationContextProvider)))
    /** The bank account repository (the injectors name it so); its session manager is the Adobe forwarder. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val surveyProvider: Provider<BankAccountRepository> = scoped(
        BankAccountRepository_Factory(
            ThreatMetrixProfilerFactory(
                imageLoaderProvider, TmxProfilingComponentsFactory(applicationContextProvider) as Provider<TmxProfilingComponents>
            ),
            ItemSanitizerProvider(imageLoaderProvider), SignInApiProvider(imageLoaderProvider, Provider {
                (retrofitFactory as Provider<ServiceFactory>).get().createService(
                    application.getString(R.string.account_api_provider), app.signin.api.TriangleSignInApi::class.java, false)
            }),
            accountRepositoryProvider, configProvider, featureFlagProvider, adobeAnalyticsProvider,
        )
    )
    /** The bank session manager over the same repository (the bank injectors name it cardRepositoryProvider). */
    @JvmField val cardRepositoryProvider: Provider<TmxSessionManager> = scoped(Provider {
        // Runs once, on the first get. It builds its ThreatMetrixProfiler directly from the
        // gateway client and a new TmxProfilingComponentsFactory, not through
        // ThreatMetrixProfilerFactory as surveyProvider does. Its surveyProvider.get() forces the
        // bank account repository to be built first.
        TmxSessionManager(
            ThreatMetrixProfiler(imageLoaderProvider.get(), TmxProfilingComponentsFactory(applicationContextProvider).get() as TmxProfilingComponents),
            configProvider.get(), clockProvider.get(), surveyProvider.get()
        )
    })
    /** The bank payment requests (one-time payment, e-Transfer), built as PaymentService_Factory builds it. */
    @JvmField val paymentProvider: Provider<app.payment.repository.PaymentService> = scoped(
        app.payment.repository.PaymentServiceFactory(app.payment.transport.ClientHolderFactory(imageLoaderProvider), surveyProvider)
    )
    /** The account repository under the name that the sign-in and registration screens' injectors read. */
    @JvmField val storeRepositoryProvider: Provider<account.auth.AccountRepository> = Provider { accountRepositoryProvider.get() }
    /** The rewards transaction history (loyalty API) that the rewards screen's view model loads. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val pagerRepository: loaders.TransactionHistoryLoaderProvider = loaders.TransactionHistoryLoaderProvider(
        Provider { (retrofitFactory as Provider<ServiceFactory>).get().createService(
            application.getString(R.string.base_age_api_url), transactionhistory.TransactionHistoryService::class.java, false) },
        userPreferencesProvider as Provider<app.estatement.view.LocaleHelper>,
    )
    /** The rewards screen's contract (sign-in, links, analytics, the CT Money coach mark). */
    @Suppress("UNCHECKED_CAST")
    @JvmField val statementProvider: Provider<ui.fragment.TermsFragmentCallbacks> = RewardContractProvider(
        accountRepositoryProvider, clockProvider, configProvider, app.biometric.CryptoManagerProvider(applicationContextProvider), userPreferencesProvider,
    ) as Provider<ui.fragment.TermsFragmentCallbacks>
    /** The sign-in screens' injectors: the account API client, biometric support and the ThreatMetrix profiler. */
    @JvmField val cookieManagerProvider: Provider<AccountApiClient> = accountApiClientProvider
    /**
     * Unscoped, so nothing here caches the biometric support. Repeated gets return whatever
     * SdkStoreProvider returns, built from two store providers over the same context provider.
     */
    @JvmField val stringResourcesProvider: Provider<app.biometric.BiometricSupport> = app.biometric.SdkStoreProvider(
        app.biometric.FirstStoreProvider(contextProvider), app.biometric.SecondStoreProvider(contextProvider)
    )
    /**
     * One ThreatMetrixManager per component. The string pair from StringPairProvider is computed
     * inside the lambda, once, on the first get.
     */
    @JvmField val geoLocationProvider: Provider<app.di.ThreatMetrixManager> =
        scoped(Provider { app.di.ThreatMetrixManager(application, StringPairProvider(contextProvider).get()) })

    // Stores near a point (retail API) and the device location
    @Suppress("UNCHECKED_CAST")
    @JvmField val storeRepository: Provider<OfferSource> = StoreRepositoryFactory(
        StoreServiceFactory(contextProvider, retrofitFactory as Provider<ServiceFactory>), userPreferencesProvider,
        sessionCookiesProvider, StoreOpeningHoursMapperFactory(), coroutines.DispatcherFactory(),
        TriangleBrandProvider(applicationContextProvider),
    ) as Provider<OfferSource>
    /**
     * Unchecked cast: the factory's product must also be a FlyerUseCase when read. This field gets
     * its own coroutines.DispatcherFactory, separate from the one passed to the store repository
     * factory above.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val locationRepository: Provider<FlyerUseCase> =
        LocationRepositoryFactory(LocationServiceFactory(contextProvider), coroutines.DispatcherFactory()) as Provider<FlyerUseCase>
    /** Addresses to points (geocoding API), for the store search by address. */
    @JvmField val locationServiceProvider: GeocodeRepositoryProvider = GeocodeRepositoryProvider(applicationContextProvider)
    /** The flyer library's repository (publications of a store). */
    @JvmField val pushTokenProvider: FlyerRepositoryProvider = FlyerRepositoryProvider(BellaTecProvider(contextProvider))

    // Weekly offers and swaps (loyalty API)
    @JvmField val offersRepository: Provider<OffersApi> = scoped(Provider {
        // A single date parser for this repository, shared by the weekly-offer and swap mappers.
        // It is made inside the scoped lambda, so only once per component.
        val dates = DateParser()
        // storeProviderModule is the app.services ServiceModule (imported as ServicesModule), not
        // serviceModule. Its serviceLoyaltyOffers builds the loyalty offers service from the
        // application and a ServiceFactory taken from retrofitFactory. Each mapper converts one
        // response type, and Dispatchers.IO is passed directly rather than through
        // eventBusProvider.
        OfferRepositoryImpl(
            storeProviderModule.serviceLoyaltyOffers(application, (retrofitFactory as Provider<ServiceFactory>).get()),
            WeeklyOffersResponseMapper(WeeklyOffersResponseMapper.WeeklyOfferMapper(dates)),
            ValleNexMapper(ValleNexMapper.SwapOfferMapper(dates)),
            ValleNexResponseMapper(ValleNexResponseMapper.SwapOfferToMapper()),
            ActivatedOffersMapper(ActivatedOffersMapper.ActivatedOfferMapper()), Dispatchers.IO,
        )
    })
    /** The connectivity state that the screens' view models read (the injectors name it so). */
    @JvmField val connectivityProvider: Provider<NetworkLiveData> = interceptorProvider

    /** One instance per component, made on first use. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> scoped(provider: Provider<*>): Provider<T> = DoubleCheck.provider(provider as Provider<T>)

    /**
     * InstanceFactory.create returns a provider whose every get yields this exact value, and it
     * rejects null with a NullPointerException. The T : Any bound already keeps nullable types out
     * at compile time. It is used for the application, so applicationContextProvider needs no
     * scoping.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> instance(value: T): InstanceFactory<T> = InstanceFactory.create(value) as InstanceFactory<T>

    /** Sets the application's injected fields. */
    override fun inject(instance: TriangleApplication) {
        // A new dispatcher over a freshly built injectorFactories() map. The application uses it
        // to inject the activities and fragments listed there.
        instance.androidInjector = createInjectorMap()
        // startupTasks() builds a new set on each call, so each inject creates new
        // BrazeLogSuppressor and MasInitializer tasks for the TaskGroup to hold.
        instance.startupInitializer = TaskGroup(startupTasks())
        // This group is given an empty task set.
        instance.appInitializer = TaskGroup(setOf())
        // The same scoped ApplicationHolder that remoteConfigProvider keeps, so repeated inject
        // calls assign one object.
        instance.medalliaInitializer = remoteConfigProvider.get()
        // Must stay above the FeatureFlagManager line, which reads instance.remoteConfig. Moving
        // this assignment after that line would hand the manager the field's earlier value.
        instance.remoteConfig = contextHolder.get()
        // The scoped ApplicationSettings, so the application and every screen that reads
        // userPreferencesProvider hold one object.
        instance.featureFlags = userPreferencesProvider.get()
        // Built from the remote config just assigned, not from featureFlagProvider, and created
        // anew on each inject call.
        instance.featureFlagManager = FeatureFlagManager(instance.remoteConfig)
    }

    /** The tasks that run first when the application is created. */
    fun startupTasks(): Set<PrioritizedTask> = setOf(
        BrazeLogSuppressor(),
        MasInitializer(application),
    )

    /** The OTP check's dependencies (the validate-otp-code API and the sign-in SDK's client); the OTP injector names them profileProvider. */
    @Suppress("UNCHECKED_CAST") @JvmField val profileProvider: Provider<app.di2.OtpDependencies> = app.di2.PresenterFactory(app.networking.ServiceHolderProvider(contextProvider, retrofitFactory as Provider<ServiceFactory>), gigyaClientProvider) as Provider<app.di2.OtpDependencies>
    /** The partner page's offers services (InternalBenefitsDetailFragmentInjector names them so). */
    @JvmField val taxFormProvider: Provider<offers.service.OffersOdpService> = scoped(Provider { (retrofitFactory as Provider<ServiceFactory>).get().createService(application.getString(R.string.bff_cds_base_url), offers.service.OffersOdpService::class.java, false) })
    /**
     * Scoped on its own: its first get calls createService for the marketplace interface with the
     * same base-URL resource as taxFormProvider, independently of that field.
     */
    @JvmField val taxFormRepository: Provider<offers.service.MarketplaceOffersOdpService> = scoped(Provider { (retrofitFactory as Provider<ServiceFactory>).get().createService(application.getString(R.string.bff_cds_base_url), offers.service.MarketplaceOffersOdpService::class.java, false) })
    /** Screen class to the factory of its injector. */
    fun injectorFactories(): Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = mapOf(
        ViewStatementFragment::class.java to factory(ViewStatementFactoryProvider(this)),
        FlyerDetailsFragment::class.java to factory(Provider { FlyerDetailsSubcomponentFactory(this) }),
        BenefitsFragment::class.java to factory(Provider { BenefitsFragmentFactory(this) }),
        BenefitsDetailFragment::class.java to factory(Provider { OpaqueFragmentSubcomponentFactory2(this) }),
        AddCardFragment::class.java to factory(Provider { AddCardFragmentInjectorFactory(this) }),
        PendingCardFragment::class.java to factory(Provider { PendingCardSubcomponentFactory(this) }),
        RewardsTermsAndConditionsFragment::class.java to factory(Provider { RewardsTermsFragmentInjectorFactory2(this) }),
        LinkCardFormFragment::class.java to factory(Provider { LinkCardFormFragmentInjectorFactory(this) }),
        MergeStatusErrorDialog::class.java to factory(Provider { MergeStatusErrorInjectorFactory(this) }),
        ForceUpdateFragment::class.java to factory(Provider { ForceUpdateFragmentInjectorFactory(this) }),
        LandingFragment::class.java to factory(Provider { LandingFragmentInjectorFactory(this) }),
        EditShortcutsFragment::class.java to factory(Provider { EditShortcutsFragmentFactory(this) }),
        TermsConditionsOptionFragment::class.java to factory(Provider { TermsConditionsOptionSubcomponentFactory(this) }),
        GalmeTixFragment::class.java to factory(Provider { GalmeTixFragmentInjectorFactory(this) }),
        TriangleAppTermsConditionsFragment::class.java to factory(Provider { GalmeTixFragmentInjectorFactory(this) }),
        TriangleRewardsTermsConditionsFragment::class.java to factory(Provider { TermsConditionsSubcomponentFactory2(this) }),
        TalraTroMemberTermsConditionsFragment::class.java to factory(Provider { TermsConditionsFragmentInjectorFactory(this) }),
        PrivacyPolicyFragment::class.java to factory(Provider { PrivacyPolicySubcomponentFactory(this) }),
        InboxMessagesFragment::class.java to factory(Provider { InboxMessagesInjectorFactory(this) }),
        InboxMessageDetailFragment::class.java to factory(Provider { InboxMessageDetailFragmentInjectorFactory(this) }),
        OnboardingFragment::class.java to factory(Provider { OnboardingFragmentFactory(this) }),
        DraneVexPasswordFragment::class.java to factory(Provider { DraneVexPasswordFragmentInjectorFactory(this) }),
        auth.biometric.BiometricPromptFragment::class.java to factory(Provider { BiometricPromptSubcomponentFactory(this) }),
        ResendEmailFragment::class.java to factory(ResendEmailFactoryProvider(this)),
        VerificationEmailFragment::class.java to factory(Provider { VerificationEmailFragmentInjectorFactory(this) }),
        EmailConsentFragment::class.java to factory(EmailConsentFactoryProvider(this)),
        CtcCreateIdFragment::class.java to factory(Provider { CtcCreateIdFragmentInjectorFactory(this) }),
        TfaVerificationFragment::class.java to factory(Provider { TfaVerificationFragmentFactory(this) }),
        FindUsFragment::class.java to factory(FindUsSubcomponentFactoryProvider(this)),
        DalviZoFragment::class.java to factory(DalviZoFactoryProvider(this)),
        MergePendingCardFragment::class.java to factory(Provider { MergePendingCardFragmentFactory(this) }),
        LoyaltyCardLinkSuccessFragment::class.java to factory(Provider { LoyaltyCardLinkSuccessSubcomponentFactory(this) }),
        ScanCardFragment::class.java to factory(Provider { ScanCardFragmentInjectorFactory(this) }),
        AllFlyersFragment::class.java to factory(Provider { AllFlyersFragmentInjectorFactory(this) }),
        StoreLocatorFragment::class.java to factory(Provider { StoreLocatorSubcomponentFactory(this) }),
        SignInFragment::class.java to factory(Provider { SignInInjectorFactory(this) }),
        TriangleDashBoardHomeFragment::class.java to factory(Provider { DashboardHomeFragmentFactory(this) }),
        AccountLearnMoreFragment::class.java to factory(AccountLearnMoreInjectorFactoryProvider(this)),
        AccountSettingsFragment::class.java to factory(ComponentObjectProvider2(this)),
        TermsConditionEStatementFragment::class.java to factory(Provider { TermsConditionEStatementSubcomponentFactory(this) }),
        ContactUsFragment::class.java to factory(QuaternaryModelProvider(this)),
        TriangleActionFragment::class.java to factory(Provider { TriangleActionInjectorFactory(this) }),
        OffersFragment::class.java to factory(Provider { OffersFragmentInjectorFactory(this) }),
        OfferDetailFragment::class.java to factory(Provider { OfferDetailFragmentInjectorFactory(this) }),
        TriangleMainActivity::class.java to factory(Provider { TriangleMainActivityFactory(this) }),
        BankDashBoardHomeFragment::class.java to factory(Provider { BankDashBoardHomeFragmentFactory(this) }),
        SelnoMexFragment::class.java to factory(Provider { SelnoMexFragmentFactory(this) }),
        TermsConditionFragment::class.java to factory(Provider { TermsConditionSubcomponentFactory(this) }),
        RewardsFragment::class.java to factory(Provider { RewardsSubcomponentFactory(this) }),
        SplashScreenFragment::class.java to factory(Provider { SplashScreenFragmentInjectorFactory(this) }),
        AuthorizationActivity::class.java to factory(Provider { AuthorizationActivitySubcomponentFactory(this) }),
        MasterCardFragment::class.java to factory(Provider { MasterCardSubcomponentFactory(this) }),
        BrilaNixFragment::class.java to factory(Provider { AndroidInjector.Factory<BrilaNixFragment> { BrilaNixFragmentInjector(this) as AndroidInjector<BrilaNixFragment> } }),
        TriangleIdCreatedFragment::class.java to factory(Provider { TriangleIdCreatedFactory(this) }),
        BankAddToGoogleWalletFragment::class.java to factory(BankAddToGoogleWalletFactoryProvider(this)),
        BankCardActivationFragment::class.java to factory(Provider { BankCardActivationSubcomponentFactory(this) }),
        BankCardActivationSuccessFragment::class.java to factory(BankCardActivationSuccessFragmentFactoryProvider(this)),
        PtpPaymentArrangementFragment::class.java to factory(Provider { PtpPaymentArrangementSubcomponentFactory(this) }),
        MultiCardEmailPreferencesFragment::class.java to factory(ProvidesPresenterProvider(this)),
        BankNotifyMeAlertSettingsFragment::class.java to factory(Provider { BankNotifyMeInjectorFactory(this) }),
        BankNotifyMeAlertsSuccessFragment::class.java to factory(BankNotifyMeAlertsSuccessFactoryProvider(this)),
        NorteToEnrolFragment::class.java to factory(Provider { NorteToEnrolFragmentInjectorFactory(this) }),
        DeleteAccountFragment::class.java to factory(Provider { DeleteAccountFragmentInjectorFactory(this) }),
        CttOffersFragment::class.java to factory(Provider { CttOffersFragmentFactory(this) }),
        CttOfferDetailFragment::class.java to factory(Provider { CttOfferDetailFragmentFactory(this) }),
        BankSignInFragment::class.java to factory(Provider { BankSignInFragmentFactory(this) }),
        ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment::class.java to factory(Provider { BankTfaVerificationFragmentFactory(this) }),
        ca.renlerix.retail.authorization.registration.privacy_charter.PrivacyCharterPagerFragment::class.java to factory(Provider { PrivacyCharterSubcomponentFactory(this) }),
        account.webview.WebViewFragment::class.java to factory(Provider { ContentFragmentInjectorFactory(this) }),
        ChangePasswordFragment::class.java to factory(Provider { ChangePasswordInjectorFactory(this) }),
        ExternalBenefitsDetailFragment::class.java to factory(Provider { ExternalBenefitsDetailFragmentFactory(this) }),
        TransactionsPagerFragment::class.java to factory(Provider { TransactionsPagerFragmentInjector(this) }),
        CardOptionsFragment::class.java to factory(ProvidesNavigatorProvider(this)),
        RenteDorFragment::class.java to factory(Provider { RenteDorFragmentInjectorFactory(this) }),
        StatementDetailsFragment::class.java to factory(StatementDetailsFactoryProvider(this)),
        TermsFragment::class.java to factory(Provider { AndroidInjector.Factory<TermsFragment> { SharedFragmentInjector(this) as AndroidInjector<TermsFragment> } }),
        ResetPasswordFragment::class.java to factory(ResetPasswordFactoryProvider(this)),
        ca.renlerix.retail.simplifiedregistration.reset_password.ResetPasswordFragment::class.java to
            factory(Provider { AndroidInjector.Factory<Any> { ResetPasswordFragmentInjector.SimplifiedRegistration(this) } }),
        ca.renlerix.retail.simplifiedregistration.verify_email.VerifyEmailFragment::class.java to
            factory(Provider { VerifyEmailFragmentInjectorFactory(this) }),
        ca.renlerix.retail.authorization.resend_email_verification.email_error.VerificationErrorFragment::class.java to
            factory(VerificationErrorFactoryProvider(this)),
        FilterFragment::class.java to factory(Provider { FilterFragmentInjectorFactory(this) }),
        ReviewPtpArrangementFragment::class.java to factory(Provider { ReviewPtpArrangementFragmentFactory(this) }),
        TalraTroWelcomeFragment::class.java to factory(Provider { DigitalFragmentInjectorFactory(this) }),
        ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment::class.java to
            factory(Provider { LinkCardSubcomponentFactory(this) }),
        ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment::class.java to
            factory(Provider { ZalmeRixSubcomponentFactory(this) }),
        ca.renlerix.retail.simplifiedregistration.reward_card.RewardCardSuccessFragment::class.java to
            factory(Provider { RewardCardSuccessSubcomponentFactory(this) }),
        TransactionDetailsFragment::class.java to factory(TransactionDetailsServiceProvider(this)),
        ReportCardLostStolenFragment::class.java to factory(Provider { ReportCardLostStolenFragmentFactory(this) }),
        PtpPayNowFragment::class.java to factory(Provider { AndroidInjector.Factory<PtpPayNowFragment> { PtpPayNowFragmentInjector(this) as AndroidInjector<PtpPayNowFragment> } }),
        PtpPaymentAlertFragment::class.java to factory(Provider { PtpPaymentAlertSubcomponentFactory(this) }),
        ManageEmailPreferencesFragment::class.java to factory(ProvidesServiceProvider(this)),
        PersonalInformationFragment::class.java to factory(PersonalInformationFragmentInjectorFactoryProvider(this)),
        CollOfferAcceptFragment::class.java to factory(CollOfferAcceptFragmentInjectorFactoryProvider(this)),
        DorsaToFragment::class.java to factory(DorsaToServiceProvider(this)),
        ca.renlerix.retail.simplifiedregistration.privacy_charter.PrivacyCharterFragment::class.java to
            factory(Provider { PrivacyCharterFragmentInjectorFactory(this) }),
        NorteToConfirmEmailFragment::class.java to factory(Provider { NorteToConfirmEmailFragmentInjectorFactory(this) }),
        GartaZaFragment::class.java to factory(GartaZaSubcomponentFactoryProvider(this)),
        ContactInformationFragment::class.java to factory(ContactInformationFragmentSubcomponentFactoryProvider(this)),
        ChangePinFragment::class.java to factory(Provider { ChangePinFragmentInjectorFactory(this) }),
        ChangePinSuccessScreen::class.java to factory(Provider { ChangePinSuccessScreenInjectorFactory(this) }),
        PostalAddressFragment::class.java to factory(PostalAddressServiceProvider(this)),
        EditEmailAddressFragment::class.java to factory(EditEmailSubcomponentFactoryProvider(this)),
        NorteToAddEmailFragment::class.java to factory(Provider { NorteToAddEmailInjectorFactory(this) }),
        ReviewPtpPaymentFragment::class.java to factory(ComponentObjectProvider9(this)),
        BraroDexPaymentFragment::class.java to factory(ThirdDependencyProvider(this)),
        EnrolFragment::class.java to factory(Provider { AndroidInjector.Factory<Any> { EnrolFragmentInjector(this) as AndroidInjector<Any> } }),
        EstatementTermsAndConditionsPagerFragment::class.java to factory(Provider { EstatementTermsFragmentFactory(this) }),
        EStatementFragment::class.java to factory(Provider { AndroidInjector.Factory<Any> { ContentFragmentInjector(this) as AndroidInjector<Any> } }),
        EnglishTermsFragment::class.java to factory(Provider { AndroidInjector.Factory<Any> { EnglishTermsFragmentInjector(this) as AndroidInjector<Any> } }),
        ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment::class.java to
            factory(Provider { AndroidInjector.Factory<Any> { TermsAndConditionFragmentInjector(this) } }),
        ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment::class.java to
            factory(Provider { CreateProfileSubcomponentFactory(this) }),
        RewardsNewTermsAndConditionsFragment::class.java to factory(Provider { RewardsTermsFragmentInjectorFactory(this) }),
        NationalFragment::class.java to factory(Provider { NationalFragmentSubcomponentFactory(this) }),
        app.webregistration.RegistrationWebFragment::class.java to factory(Provider { ExternalFragmentInjectorFactory(this) }),
        ca.renlerix.bank.employment_info.EmploymentInfoFragment::class.java to factory(Provider { EmploymentInfoInjectorFactory(this) }),
        ca.renlerix.retail.simplifiedregistration.join_or_link.CtcWelreVexFragment::class.java to
            factory(CtcWelreVexSubcomponentFactoryProvider(this)),
        ca.renlerix.bank.employment_info.report_lost_card.report_lost_card_success.ReportCardLostStolenSuccessFragment::class.java to
            factory(Provider { ReportCardLostStolenSuccessInjectorFactory(this) }),
        ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment::class.java to factory(Provider { CreditLimitIncreaseFragmentFactory(this) }),
        ca.renlerix.bank.employment_info.cli.review_credit_limit.CreditLimitReviewFragment::class.java to factory(Provider { CreditLimitReviewInjectorFactory(this) }),
        ca.renlerix.bank.employment_info.cli.credit_limit_success.CreditLimitSuccessFragment::class.java to factory(Provider { CreditLimitSuccessInjector(this) }),
        ca.renlerix.retail.bank.card.transactions.manage_card.CreditLimitFailureFragment::class.java to factory(Provider { CreditLimitFailureFragmentFactory(this) }),
        PtpPaymentSuccessFragment::class.java to factory(PtpPaymentSuccessMembersInjectorProvider(this)),
        MakePaymentFragment::class.java to factory(Provider { AndroidInjector.Factory<Any> { MakePaymentWebFragmentInjector(this) as AndroidInjector<Any> } }),
        NorteToAddCardInfoFragment::class.java to factory(Provider { NorteToAddCardInfoFragmentInjectorFactory(this) }),
        NorteToPinEntryFragment::class.java to factory(Provider { NorteToPinEntrySubcomponentFactory(this) }),
        BankNotifyMeCommunicationMethodFragment::class.java to factory(BankNotifyMeCommunicationMethodFactoryProvider(this)),
        RewardCardDetailsFragment::class.java to factory(Provider { RewardCardDetailsFragmentFactory(this) }),
        CttInternalWebFragment::class.java to factory(Provider { CttInternalWebFragmentFactory(this) }),
        GalmeTixBannerFragment::class.java to factory(Provider { WebViewBannerSubcomponentFactory(this) }),
        CtcWebViewFragment::class.java to factory(Provider { AndroidInjector.Factory<Any> { CtcWebViewFragmentInjector(this) as AndroidInjector<Any> } }),
        StepUpAuthFragment::class.java to factory(StepUpAuthFragmentInjectorFactoryProvider(this)),
        PaymentCardSelectionFragment::class.java to factory(PaymentCardSelectionProvider(this)),
        ReviewPaymentFragment::class.java to factory(ReviewPaymentSubcomponentFactoryProvider(this)),
        PendingPaymentFragment::class.java to factory(PendingPaymentSubcomponentFactoryProvider(this)),
        SuccessPaymentFragment::class.java to factory(ProvidesClientProvider(this)),
        MakePaymentWebFragment::class.java to factory(MakePaymentWebFragmentSubcomponentFactoryProvider(this)),
        NorteToCreateLoginFragment::class.java to factory(Provider { NorteToCreateLoginFragmentInjectorFactory(this) }),
        NorteToReviewAccountDetailsFragment::class.java to factory(Provider { NorteToReviewSubcomponentFactory(this) }),
        SubscribeFragment::class.java to factory(Provider { SubscribeSubcomponentFactory(this) }),
        CreateIdFragment::class.java to factory(CreateIdSubcomponentFactoryProvider(this)),
        CttOtpVerificationFragment::class.java to factory(OtpVerificationFactoryProvider(this)),
        BankNotifyMeVerifyPhoneNumberFragment::class.java to factory(BankNotifyMeVerifyPhoneNumberFactoryProvider(this)),
        NorteToTermsAndConditionsPagerFragment::class.java to factory(Provider { NorteToTermsSubcomponentFactory(this) }),
        app.terms2.TermsFragment::class.java to factory(Provider { AndroidInjector.Factory<Any> { BankTermsPageInjector(this) as AndroidInjector<Any> } }),
        ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment::class.java to factory(Provider { RenteDorSubcomponentFactory(this) }),
        BankNotifyMeAlertsFragment::class.java to factory(BankNotifyMeAlertsFactoryProvider(this)),
        ManualAddressFragment::class.java to factory(ManualAddressFactoryProvider(this)),
        QuestionDetailsFragment::class.java to factory(Provider { QuestionDetailsFragmentInjectorFactory(this) }),
        InternalBenefitsDetailFragment::class.java to factory(Provider { InternalBenefitsDetailFragmentInjectorFactory(this) }),
        OffersDetailFragment::class.java to factory(Provider { OffersDetailFragmentInjectorFactory(this) }),
        BrilaTorFragment::class.java to factory(Provider { BrilaTorFragmentInjectorFactory(this) }),
        CreditCardScanFragment::class.java to factory(ComponentObjectProvider4(this)),
        TalraTroRegisterCustomerFragment::class.java to factory(Provider { TalraTroRegisterCustomerInjectorFactory(this) }),
        TalraTroFragment::class.java to factory(Provider { TalraTroRegisterCustomerFragmentInjectorFactory(this) }),
        BenefitsFragment2::class.java to factory(Provider { BenefitsFragment2InjectorFactory(this) }),
        AnnualTopUpFragment::class.java to factory(AnnualTopUpSubcomponentFactoryProvider(this)),
    )

    /**
     * Only a cast: nothing checks that the provider yields an AndroidInjector.Factory, so a wrong
     * entry fails only when its screen is injected. Entries written as Provider {
     * SomeFactory(this) } build a new factory on each get; the named provider classes decide that
     * for themselves. mapOf keeps the last pair when a class key appears twice, so a duplicate
     * entry replaces the earlier one without any error.
     */
    @Suppress("UNCHECKED_CAST")
    private fun factory(provider: Provider<*>): Provider<AndroidInjector.Factory<*>> =
        provider as Provider<AndroidInjector.Factory<*>>

    /**
     * Each call builds a new DispatchingAndroidInjector from a new injectorFactories() map and an
     * empty string-keyed map. On inject it looks up the instance's exact class name; a class
     * missing from the map, including a subclass of a listed screen, makes inject throw
     * IllegalArgumentException. For a TransactionsPagerFragment, the entry's get builds a
     * TransactionsPagerFragmentInjector, create returns that same object, and inject fills the
     * fields. That inject calls createInjectorMap twice itself, so one injection builds two more
     * full maps.
     */
    fun createInjectorMap(): DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), emptyMap())
}
