/*
 * Dashboard home view model: it holds the LiveData the dashboard observes for account, balance,
 * flyers, weekly offers and content cards, and it dispatches analytics events. Most loading starts
 * in LoyaltyRefreshCallback.onSuccess after a loyalty profile fetch succeeds. That method reports
 * user status, loads flyers when their flag is on, loads weekly offers, copies the account,
 * schedules the balance update, and either builds a content card manager or posts empty card
 * states. The lateinit weeklyOffers is filled only by a successful offer load. The activateOffer
 * extension reads it and replaces it, so that extension must not run before such a load has
 * finished.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import analytics2.AnalyticsEventBus
import analytics.benefits.TalraTroUserPropertyEvent
import analytics.benefits.UserStatusEvent
import account.dto.ProfileDto
import android.content.Context
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.events2.BrazeAttributeTracker
import app.biometric.EncryptedFileStore
import app.callbacks.ResultCallback
import results.Result
import app.common.result.Result as ApiResult
import app.connectivity.BaseViewModel
import app.event.InterruptEvent
import app.event.PermissionPushDeniedEvent
import app.event.PermissionPushGrantedEvent
import offerevents.AllOffersActivated
import offerevents.OffersCountChanged
import app.prefs.AppPreferences
import app.push.PushNotificationPermissionEvent
import app.storage.ApplicationSettings
import app.util2.DateFormatter
import ca.renlerix.app.SharedPreferencesHelper
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import ca.renlerix.retail.analytics.event.dratabex.PushNotificationEvent
import ca.renlerix.retail.analytics.event.dratabex.TalraTroMemberLoyaltyFirebaseEvent
import ca.renlerix.retail.braze.contentcard.BannerType
import ca.renlerix.retail.braze.contentcard.ContentCardManager
import ca.renlerix.retail.common.domain.model.Account
import ca.renlerix.retail.common.feedback.FeedbackTriangleApp
import ca.renlerix.retail.compose.components.ComponentHelpers
import ca.renlerix.retail.compose.components.LoadState
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.ActivateOfferUseCase
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselOfferDependencies
import ca.renlerix.retail.flyers.domain.usecase.GetFlyersUseCase
import ca.renlerix.retail.flyers.presentation.model.Flyer
import app.offerlist.OfferList
import app.offerlist.OfferStatus
import ui.cttinterrupt.CttInterruptData
import compose.WeeklyOffersState
import data.store.factory.WeeklyOffersMapper
import resources.ResourceHelper
import livedata.ext.Event2
import livedata.ext.LiveDataCombiner
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.Publication
import util.StringFormatter
import logging.AppLogger
import net.dralafen.NetworkLiveData
import kotlinx.coroutines.launch

/**
 * Dependencies marked internal are read by extension functions in this package, such as
 * activateOffer, which uses activateOfferUseCase, weeklyOffersMapper, isLoading and
 * weeklyOffersState.
 */
class TriangleDashBoardViewModel internal constructor(
    connectivityliveData: NetworkLiveData,
    val accountRepository: AccountRepositoryImpl,
    val analyticsEventBus: AnalyticsEventBus,
    private val context: Context,
    val cttUserSettings: AppPreferences,
    val credentialsStorage: EncryptedFileStore,
    val applicationSettings: ApplicationSettings,
    val feedback: FeedbackTriangleApp,
    val brazeAnalytics: BrazeAttributeTracker,
    private val flyerMapper: ResourceHelper,
    private val getFlyersUseCase: GetFlyersUseCase,
    private val loadWeeklyOffersUseCase: CarouselOfferDependencies,
    internal val weeklyOffersMapper: WeeklyOffersMapper,
    internal val activateOfferUseCase: ActivateOfferUseCase
) : BaseViewModel(connectivityliveData) {

    companion object {
        /**
         * Delay in milliseconds that handler.postDelayed waits before running
         * LoyaltyBalanceUpdater after the placeholder balance is posted.
         */
        private const val BALANCE_DELAY = 100L
        private val ATTRIBUTE_PUBLISH = LiveDataCombiner.ChangeOnlyLiveData<Any>()
    }

    /**
     * Null until a successful refresh runs with the Braze flag enabled; each such refresh assigns
     * a new manager.
     */
    var brazeContentCards: ContentCardManager? = null
    /**
     * onCardAction acts on this card only when it is non-null.
     */
    var activeCard: CaptionedImageCard? = null

    /**
     * activateOffer posts false here once the use case returns, whether or not an offer list came
     * back.
     */
    val isLoading = MutableLiveData<Boolean>()
    val account: MutableLiveData<Account> = MutableLiveData()
    val uiState: MutableLiveData<CttInterruptData> = MutableLiveData()
    val isRefreshing = MutableLiveData<Boolean>()
    /** Set once the user grants the notification permission from the dashboard prompt. */
    val notificationPermissionGranted = MutableLiveData<Boolean>()

    internal val cardLiveData = MutableLiveData<Card>()
    internal val cardsLiveData = MutableLiveData<List<Card>>()
    val cardsState = MutableLiveData<LoadState<List<Card>>>()
    /**
     * Starts in LoadingState and is set to EmptyState on refresh when the Braze flag is off.
     */
    val imageCardState = MutableLiveData<LoadState<ImageOnlyCard>>(LoadState.LoadingState)

    /**
     * Kept private and exposed read-only through flyersStateView; a refresh moves it to Loading,
     * then to Empty, Success or Error.
     */
    private val flyersState = MutableLiveData<LoadState<List<Publication.Attributes>>>()
    internal val flyersStateView: LiveData<LoadState<List<Publication.Attributes>>> = flyersState
    /**
     * Each publishFlyers call posts a new Event2 that wraps the mapped array.
     */
    private val flyersEvent = MutableLiveData<Event2<Array<Flyer>>>()
    val flyersEventView: LiveData<Event2<Array<Flyer>>> = flyersEvent
    /**
     * If this is true when a non-empty flyer load succeeds, it is cleared and the loaded flyers
     * are published. An empty or failed load leaves it set.
     */
    var flyersPending = false
    /**
     * Passed to getFlyersUseCase on every flyer load.
     */
    var flyersFilterActive = false
    val offersLoading = MutableLiveData(false)
    val offersLoadingView: LiveData<Boolean> = offersLoading

    /**
     * Starts as "-". A refresh replaces it with a formatted zero placeholder, and then
     * LoyaltyBalanceUpdater runs.
     */
    val balanceText = MutableLiveData("-")
    /**
     * The no-argument Handler binds to the Looper of the thread that creates the view model, so
     * delayed tasks run on that thread.
     */
    private val handler = Handler()

    /**
     * Starts in Loading; a failed offer load sets it to Idle and not to an error state.
     */
    internal val weeklyOffersState = MutableLiveData<WeeklyOffersState>(WeeklyOffersState.Loading)
    val weeklyOffersStateView: LiveData<WeeklyOffersState> = weeklyOffersState
    /**
     * Reading this before the first successful offer load throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var weeklyOffers: OfferList

    /**
     * Every call registers another HomeLifecycleObserver on the owner's lifecycle.
     */
    override fun attachTo(owner: LifecycleOwner) {
        super.attachTo(owner)
        owner.lifecycle.addObserver(HomeLifecycleObserver(this))
    }

    fun publishFlyers(flyers: List<Publication.Attributes>) {
        // Uses setValue, so it must run on the main thread; calls from viewModelScope meet this
        // because that scope runs on the main dispatcher.
        flyersEvent.value = Event2(flyers.map { flyerMapper.map(it) }.toTypedArray())
    }

    /**
     * For a login action the active card is marked dismissed; otherwise its click is logged. A
     * null event text is dispatched as an empty string.
     */
    fun onCardAction(interruptEventText: String?, isLogin: Boolean) {
        activeCard?.run {
            if (isLogin) isDismissed = true else logClick()
        }

        analyticsEventBus.dispatch(InterruptEvent(interruptEventText ?: ""))
    }

    /**
     * Dispatches three events for one permission result: a plain enabled flag, a "granted" or
     * "denied" status with the current ISO timestamp, and a granted-specific or denied-specific
     * event.
     */
    fun trackPushPermission(enabled: Boolean) {
        analyticsEventBus.dispatch(PushNotificationEvent(enabled))
        val timestamp = DateFormatter.currentIsoTimestamp()
        analyticsEventBus.dispatch(
            PushNotificationPermissionEvent(
                if (enabled) "granted" else "denied",
                timestamp
            )
        )
        analyticsEventBus.dispatch(
            if (enabled) PermissionPushGrantedEvent() else PermissionPushDeniedEvent()
        )
    }

    fun saveInterruptId(interruptId: String) {
        // Stored as the id followed by the email (empty before the account loads), as the content
        // card listener compares it.
        val emailId = account.value?.email ?: ""
        val value = StringFormatter.combine(interruptId, emailId)
        // Overwrites any id stored earlier under the same key.
        SharedPreferencesHelper.putString(
            cttUserSettings.preferences,
            "ca.renlerix.retail.prefs.feature_triangle_dashboard_intercept-id",
            value
        )
    }

    /**
     * An inner class, so its callbacks post directly to this view model's LiveData and scope.
     */
    @Instrumented
    inner class LoyaltyRefreshCallback : ResultCallback<ProfileDto> {
        /**
         * A failure is only logged; no state is posted, so all LiveData keep their previous
         * values.
         */
        override fun onFailure(throwable: Throwable) {
            AppLogger.e(throwable)
        }

        override fun onSuccess(data: ProfileDto) {

            // The status is "granted" when subscription is enabled, else "denied"; the card type
            // may be null when triangleType is null.
            val event = UserStatusEvent(
                    if (data.enableSubscription) "granted" else "denied",
                    data.triangleType?.rewardsCardType,
                    true
            )
            analyticsEventBus.dispatch(event)


            // When the flag is off, flyersState is left unchanged and flyersPending is never
            // served.
            if (applicationSettings.featureFlags.isEnabled("featureFlagTriangleFlyer_Android")) {
                flyersState.postValue(LoadState.LoadingState)
                viewModelScope.launch {
                    // The filter flag is read when the coroutine runs, not when the refresh
                    // started.
                    when (val result = getFlyersUseCase(flyersFilterActive)) {
                        is Result.Success -> {
                            // An empty list ends in EmptyState without touching flyersPending.
                            if (result.data.isEmpty()) {
                                flyersState.postValue(LoadState.EmptyState)
                            } else {
                                flyersState.postValue(LoadState.SuccessState(result.data))

                                // Publish flyers that were requested before they were loaded.
                                if (flyersPending) {
                                    flyersPending = false
                                    publishFlyers(result.data)
                                }
                            }
                        }
                        is Result.Error -> {
                            flyersState.postValue(LoadState.ErrorState)
                        }
                    }
                }
            }

            // Weekly offers load on every successful refresh, whatever the feature flags.
            weeklyOffersState.postValue(WeeklyOffersState.Loading)
            viewModelScope.launch {
                // Offer details are requested in the language returned by the app settings.
                when (val result = loadWeeklyOffersUseCase.offerRepository.getOfferDetails(loadWeeklyOffersUseCase.appSettings.getLanguage())) {
                    is ApiResult.Error -> weeklyOffersState.postValue(WeeklyOffersState.Idle)

                    is ApiResult.Success -> {
                        // Stored before mapping so activateOffer has a list to pass to its use
                        // case.
                        weeklyOffers = result.data
                        with(result.data) {
                            val offers = this.offers
                            // Example: for statuses [ACTIVATED, ACTIVATED, AVAILABLE], count is 2
                            // and isAvailableOffers is true; if all three are ACTIVATED, count is
                            // 3 and isAvailableOffers is false.
                            val count = offers.count { it.weeklyOfferStatus == OfferStatus.ACTIVATED }
                            val isAvailableOffers = offers.any { it.weeklyOfferStatus != OfferStatus.ACTIVATED }

                            with(analyticsEventBus) {
                                dispatch(
                                        AllOffersActivated(
                                                isAvailableOffers
                                        )
                                )
                                // Reports whether any offer is already activated.
                                dispatch(
                                        OffersCountChanged(
                                                count > 0
                                        )
                                )
                            }

                            // Maps the list that was just stored, which is the same data as
                            // result.data.
                            weeklyOffersState.postValue(WeeklyOffersState.Success(weeklyOffersMapper.map(weeklyOffers.offers)))
                        }
                    }
                }
            }

            // update the account state
            account.value = accountRepository.accountState.value

            /**
             * Show a placeholder balance, then update it after a short delay.
             */
            balanceText.postValue(ComponentHelpers.formatCurrency("0.00"))
            // Each successful refresh queues another updater, and no earlier pending updater is
            // removed first.
            handler.postDelayed(LoyaltyBalanceUpdater(this@TriangleDashBoardViewModel), BALANCE_DELAY)

            // A new manager replaces any earlier one on every refresh while the flag is on.
            if (applicationSettings.featureFlags.isEnabled("featureFlagTriangleBraze_Android")) {
                brazeContentCards = ContentCardManager(
                    context,
                    DashboardContentCardListener(this@TriangleDashBoardViewModel),
                    BannerType.TextOnlyBanner
                )
            } else {
                //When the flag is off, send empty card states.
                imageCardState.postValue(LoadState.EmptyState)
                cardsState.postValue(LoadState.EmptyState)
            }

            //Log the Triangle Select status of the loyalty card
            val talraTroStatus: String =
                accountRepository.account.loyaltyCard?.tsSubscriptionStatus ?: ""
            // The comparison ignores case, so "a" also counts as active; a missing loyalty card or
            // status becomes "" and falls to the final branch.
            if (talraTroStatus.equals("A", true)) {
                //User property is "T" for an active status and "F" otherwise
                analyticsEventBus.dispatch(TalraTroUserPropertyEvent("T"))
                analyticsEventBus.dispatch(
                        TalraTroMemberLoyaltyFirebaseEvent(
                                "loyalty_refresh_user : TS_active",
                                "loyalty_refresh_TS_active"
                        )
                )
            } else if (talraTroStatus.equals("E", true)) {
                // An expired status ("E" in any case) sets the user property to "F" and logs the
                // expired events.
                analyticsEventBus.dispatch(TalraTroUserPropertyEvent("F"))
                analyticsEventBus.dispatch(
                        TalraTroMemberLoyaltyFirebaseEvent(
                                "loyalty_refresh_user : TS_expired",
                                "loyalty_refresh_TS_expired"
                        )
                )
            } else {
                // Every other value, including the empty string, is reported as "F" with the
                // empty-status events.
                analyticsEventBus.dispatch(TalraTroUserPropertyEvent("F"))
                analyticsEventBus.dispatch(
                        TalraTroMemberLoyaltyFirebaseEvent(
                                "loyalty_refresh_user : TS_empty",
                                "loyalty_refresh_TS_empty"
                        )
                )
            }
        }
    }
}
