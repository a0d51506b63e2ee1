/*
 * Backs a bank card dashboard screen: it loads the default card's payment info, promise-to-pay
 * data, flyers and content cards, and exposes each as LiveData for the screen to observe.
 * loadDashboard is the entry path, because the profile callback runs loadFlyers, setupAnalytics
 * and the weekly offers load whether the fetch succeeds or fails, and setupAnalytics in turn calls
 * refreshAccount. Payment work runs through bank repository callbacks, and getPrimaryCardReference
 * caches the default card in primaryCard, which loadPaymentInfo reads right after calling it.
 * Payment, matched and promise results gather in mutable buffers that resetPaymentState publishes
 * and then replaces. Several methods call setValue, so they must run on the main thread.
 */
package ca.renlerix.bank.dashboard.home

import android.content.Context
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsEventBus
import app.auth.session.TmxSessionManager
import app.bank.repository.BankAccountRepository
import app.bank.repository.BankCardStrings
import app.bank.transactions.BankCardOffersService
import app.bank.transactions.BankTransactionsService
import app.biometric.EncryptedFileStore
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import app.event.InterruptEvent
import app.event.PermissionPushDeniedEvent
import app.event.PermissionPushGrantedEvent
import logging.AppLogger
import app.api.ApiException
import app.offerlist.OfferList
import app.prefs.AppPreferences
import product.ProductCode
import app.brilanix.PaymentPromisesApi
import app.push.PushNotificationPermissionEvent
import resources.ResourceHelper
import app.storage.ApplicationSettings
import util.StringFormatter
import app.util2.DateFormatter
import ca.renlerix.app.SharedPreferencesHelper
import ca.renlerix.bank.brilanix.networking.model.GartaZaModel
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesMatchedInfo
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import ca.renlerix.retail.analytics.event.dratabex.OpenTriangleHomeTabEvent
import ca.renlerix.retail.analytics.event.dratabex.PushNotificationEvent
import ca.renlerix.retail.bank.card.transactions.networking.offers.model.BankCardOffer
import ca.renlerix.retail.bank.network.core.model.BankAccount
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.retail.braze.contentcard.BannerType
import ca.renlerix.retail.braze.contentcard.ContentCardManager
import ca.renlerix.retail.common.domain.model.Account
import ca.renlerix.retail.common.feedback.FeedbackTriangleApp
import ca.renlerix.retail.compose.components.LoadState
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.ActivateOfferUseCase
import ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain.CarouselOfferDependencies
import ca.renlerix.retail.flyers.domain.usecase.GetFlyersUseCase
import compose.WeeklyOffersState
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.Publication
import dashboard.analytics.BrilaNixBannerModel
import account.dto.ProfileDto
import analytics.benefits.TalraTroUserPropertyEvent
import analytics.benefits.UserStatusEvent
import analytics.events.TalraTroMemberBankFirebaseEvent
import app.analytics.events2.BrazeAttributeTracker
import data.store.factory.WeeklyOffersMapper
import livedata.ext.LiveDataCombiner
import livedata.ext.SingleLiveEvent
import net.dralafen.NetworkLiveData
import results.Result
import ui.cttinterrupt.CttInterruptData
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Most screen state is public mutable LiveData, so observers and helper callbacks outside this
 * class can both read it and post to it.
 */
@Instrumented
class BankDashBoardViewModel internal constructor(
    connectivityData: NetworkLiveData,
    val bankAccountRepository: BankAccountRepository,
    val accountRepository: AccountRepositoryImpl,
    val analyticsEventBus: AnalyticsEventBus,
    private val context: Context,
    val cttUserSettings: AppPreferences,
    val applicationSettings: ApplicationSettings,
    val credentialsStorage: EncryptedFileStore,
    val brilaNixClient: PaymentPromisesApi,
    val bankTransactionRepository: BankTransactionsService,
    val feedback: FeedbackTriangleApp,
    val bankSignInManager: TmxSessionManager,
    val brazeAnalytics: BrazeAttributeTracker,
    private val flyerMapper: ResourceHelper,
    private val getFlyersUseCase: GetFlyersUseCase,
    internal val loadWeeklyOffersUseCase: CarouselOfferDependencies,
    internal val weeklyOffersMapper: WeeklyOffersMapper,
    internal val activateOfferUseCase: ActivateOfferUseCase,
    val bankOfferRepository: BankCardOffersService
) : BaseViewModel(connectivityData) {

    /**
     * Written only by getPrimaryCardReference, which leaves it at the last card flagged default.
     * It stays null until that method runs, and it keeps its old value if a later account has no
     * default card.
     */
    var primaryCard: BankCardInfo? = null
    val navigationEvent: LiveDataCombiner.ChangeOnlyLiveData<Any?> =
        LiveDataCombiner.ChangeOnlyLiveData()
    val showLoading = MutableLiveData<Boolean>()
    val dashboardErrorEvent: LiveDataCombiner.ChangeOnlyLiveData<Boolean> =
        LiveDataCombiner.ChangeOnlyLiveData()
    val showErrorDialog: LiveDataCombiner.ChangeOnlyLiveData<String> =
        LiveDataCombiner.ChangeOnlyLiveData()
    val paymentInfo = MutableLiveData<BankPaymentInfo>()
    val account = MutableLiveData<Account>()
    /**
     * Starts as "-", and refreshAccount posts "-" again on every refresh.
     */
    val cardNumberText = MutableLiveData("-")
    val loadFailed = MutableLiveData<Boolean>()
    val showBanner = MutableLiveData<Boolean>()
    val showSpinner = MutableLiveData<Boolean>()
    val paymentList = MutableLiveData<List<BankPaymentInfo>>()
    val promisesList = MutableLiveData<List<PaymentPromisesDto>>()
    val matchedPaymentList = MutableLiveData<List<BankPaymentInfo>>()
    /**
     * The three buffers collect results between publishes. resetPaymentState posts their contents
     * and then assigns fresh lists instead of clearing them, so lists that were already posted are
     * never emptied afterwards.
     */
    var paymentBuffer = arrayListOf<BankPaymentInfo>()
    var promiseBuffer = arrayListOf<PaymentPromisesDto>()

    val reminderList: ArrayList<PaymentPromisesMatchedInfo> = arrayListOf()

    val matchedInfo: MutableLiveData<PaymentPromisesMatchedInfo?> =
        MutableLiveData<PaymentPromisesMatchedInfo?>()
    val matchedInfoLive get() = matchedInfo

    /**
     * buildCollectionOffers rebuilds this list in place, and collectionOffersLive is given this
     * same list object rather than a copy.
     */
    val collectionOffers: ArrayList<GartaZaModel> = arrayListOf()

    val collectionOffersLive: MutableLiveData<List<GartaZaModel>> =
        MutableLiveData()

    val collectionOffersView get() = collectionOffersLive

    var matchedBuffer = arrayListOf<BankPaymentInfo>()
    private val showExpiryBanner: MutableLiveData<Any?> = MutableLiveData()
    val isProcessing: MutableLiveData<Boolean> = MutableLiveData()
    val refreshEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val promiseDto: MutableLiveData<PaymentPromisesDto> = MutableLiveData()

    val resultPair: MutableLiveData<Pair<Boolean, BrilaNixBannerModel?>> =
        MutableLiveData()

    val dashboardState: MutableLiveData<CttInterruptData> = MutableLiveData()
    val isRewardsVisible = MutableLiveData<Boolean>()

    val cardLive: MutableLiveData<Card> = MutableLiveData()
    var currentCard: CaptionedImageCard? = null

    var contentCardManager: ContentCardManager? = null
    /**
     * Starts in LoadingState, and setupAnalytics moves it to EmptyState when the Braze flag is
     * off.
     */
    val imageCardState = MutableLiveData<LoadState<ImageOnlyCard>>(LoadState.LoadingState)
    val cardsList = MutableLiveData<List<Card>?>()
    val cardsState = MutableLiveData<LoadState<List<Card>>>()

    val flyersState =
        MutableLiveData<LoadState<List<Publication.Attributes>>>()
    /**
     * This is the same object as flyersState, so a post to either one reaches the observers of
     * both. statusView and offersAvailableView alias their sources in the same way.
     */
    val flyersLive = flyersState

    // What the dashboard tree reads, under the names it reads them.
    /** The account summary is the default card's payment info; there is a bank account once it has loaded. */
    val accountSummary: LiveData<BankPaymentInfo> get() = paymentInfo
    /**
     * Has no value until paymentInfo receives its first one, and after that it only ever emits
     * true. Like any map result, it updates only while it is observed.
     */
    val hasBankAccount: LiveData<Boolean> = paymentInfo.map { true }
    /** The card's rewards balance, shown on the rewards card. */
    val rewardsBalance: LiveData<String?>? = paymentInfo.map { it.rewardBalance }
    /** Unclicked inbox cards light the inbox badge. */
    val showBadge: LiveData<Boolean> get() = isRewardsVisible
    val outageCard: LiveData<Card> get() = cardLive
    /**
     * A null value in cardsList comes out as an empty list, so readers never see null here, unlike
     * rewardCards.
     */
    val carouselCards: LiveData<List<Card>> = cardsList.map { it.orEmpty() }
    val cttBannerV3State: LiveData<LoadState<List<Card>>> get() = cardsState
    val rewardCards: LiveData<List<Card>?> get() = cardsList
    /** First: the bank service is linked; second: its status, when it has one. Nothing posts it yet. */
    val serviceStatus = MutableLiveData<Pair<Boolean, ServiceStatus?>>()

    class ServiceStatus(val isError: Boolean)
    /** Set to true once the dashboard reports the notification permission granted. */
    val zalleRex = MutableLiveData<Boolean>()

    /** A closed or legally disabled account gets the reduced dashboard. */
    fun isDashboardDisabled(): Boolean =
        paymentInfo.value?.let { BankCardStrings.isDisabledOrClosed(it.state) } ?: false

    val pendingState = MutableLiveData<Any?>()

    var includeExpiredFlyers = false

    val statusLive = MutableLiveData<WeeklyOffersState>(WeeklyOffersState.Loading)
    val statusView = statusLive

    val isOffersAvailable = MutableLiveData(false)
    val offersAvailableView = isOffersAvailable
    var offersCount: Int = 0
    val loadingDone = SingleLiveEvent<Boolean>()
    val hasError = MutableLiveData<Boolean>()
    val coachMarkLive = MutableLiveData<Boolean>()
    /**
     * The no-argument Handler binds to the looper of the thread that creates the view model, so
     * the delayed runnable in refreshAccount runs on that thread.
     */
    val handler = Handler()

    /**
     * Besides the base attachment, this adds a content-card pause observer to the owner's
     * lifecycle. Each call adds a new observer.
     */
    override fun attachTo(owner: LifecycleOwner) {
        super.attachTo(owner)
        owner.lifecycle.addObserver(ContentCardPauseObserver(this))
    }

    var weeklyOffers: OfferList = OfferList()

    companion object {
        // loadPaymentInfo sends these two API error codes to the shared errorEvent instead of
        // hasError.
        private const val ERROR_CODE_CONDITION = 885
        private const val ERROR_CODE_TRIAL_DISABLED = 855
        // Companion members are shared by every instance, so a value posted by one view model
        // reaches observers that were wired through any other.
        val errorEvent = LiveDataCombiner.ChangeOnlyLiveData<Boolean>()
        val showLoadingState = MutableLiveData<Boolean>()

        // Returns the card whose transient reference matches, ignoring case
        fun findCardByReference(account: BankAccount, transientReference: String): BankCardInfo? {
            // Returns the first match in list order, or null when no card matches or the list is
            // empty.
            for (info in account.bankCardInfo) {
                if (info.transientReference.equals(transientReference, true)) {
                    return info
                }
            }
            return null
        }
    }

    // Builds collection offers for the cards that match each offer, only when there is nothing else to show
    fun buildCollectionOffers(offers: List<BankCardOffer>, promises: List<*>) {
        // Nothing happens unless promises is empty. With no offers, an empty list is published.
        // Entries from earlier calls are cleared first, so each call rebuilds the list.
        if (promises.isEmpty()) {
            collectionOffers.clear()
            if (offers.isEmpty()) {
                collectionOffersLive.postValue(collectionOffers)
            }
            for (offer in offers) {
                // The account is read again for each offer. An offer is dropped when its
                // transientRef matches no card, and the comparison here is exact and
                // case-sensitive, unlike findCardByReference. A null account drops every offer.
                val cardInfo = bankAccountRepository.getAccount()?.bankCardInfo?.firstOrNull { card ->
                    card.transientReference == offer.transientRef
                }
                if (cardInfo != null) {
                    collectionOffers.add(
                        GartaZaModel(
                            offer.transientRef,
                            cardInfo,
                            offer.offerType,
                            offer.offerCode,
                            offer.offerAmt
                        )
                    )
                }
                // The list is posted after each offer. For example, with two offers where only the
                // second matches a card, the final value is a one-element list.
                collectionOffersLive.postValue(collectionOffers)
            }
        }
    }

    /**
     * Sends the home tab event, refreshes the account, sets up content cards and then reports the
     * loyalty subscription status. Exactly one pair of status events is sent per call.
     */
    fun setupAnalytics() {
        analyticsEventBus.dispatch(OpenTriangleHomeTabEvent("mastercard"))
        refreshAccount()
        // When the flag is on, a new ContentCardManager replaces any earlier one. When it is off,
        // both content-card states go to EmptyState so their views leave the loading state.
        if (applicationSettings.featureFlags.isEnabled("featureFlagTriangleBraze_Android")) {
            contentCardManager = ContentCardManager(
                context,
                ContentCardsReceiver(this),
                BannerType.BankDashboard
            )
        } else {
            imageCardState.postValue(LoadState.EmptyState)
            cardsState.postValue(LoadState.EmptyState)
        }
        // A missing loyalty card or status becomes "", which falls through to the empty case. The
        // checks ignore case, so "a" counts as active and "e" as expired.
        val loyaltyStatus = accountRepository.account.loyaltyCard?.tsSubscriptionStatus ?: ""
        if (loyaltyStatus.equals("A", true)) {
            analyticsEventBus.dispatch(TalraTroUserPropertyEvent("T"))
            analyticsEventBus.dispatch(
                TalraTroMemberBankFirebaseEvent("bank_refresh_user : TS_active", "bank_refresh_TS_active")
            )
            return
        }
        if (loyaltyStatus.equals("E", true)) {
            analyticsEventBus.dispatch(TalraTroUserPropertyEvent("F"))
            analyticsEventBus.dispatch(
                TalraTroMemberBankFirebaseEvent("bank_refresh_user : TS_expired", "bank_refresh_TS_expired")
            )
            return
        }
        // Any status other than A or E, including the empty one, reports "F" with the TS_empty
        // event.
        analyticsEventBus.dispatch(TalraTroUserPropertyEvent("F"))
        analyticsEventBus.dispatch(
            TalraTroMemberBankFirebaseEvent("bank_refresh_user : TS_empty", "bank_refresh_TS_empty")
        )
    }

    /**
     * Combines the interrupt id with the bank account's user name, using "" when no account is
     * loaded, and writes the result under a fixed preference key. Each call overwrites the earlier
     * value.
     */
    fun saveInterruptId(interruptId: String) {
        val currentUserName = bankAccountRepository.getAccount()?.userName
        val value = StringFormatter.combine(interruptId, currentUserName ?: "")
        SharedPreferencesHelper.putString(
            cttUserSettings.sharedPreferences,
            "ca.renlerix.retail.prefs.feature_bank_dashboard_intercept-id",
            value
        )
    }

    /**
     * Returns true as soon as any payment info's reference matches, ignoring case, a card whose
     * isDefault is "true". It returns false for an empty list or a null account.
     */
    fun hasPrimaryMatch(bankPaymentInfoList: List<BankPaymentInfo>): Boolean {
        bankPaymentInfoList.forEach {
            val reference = it.transientReference
            val account = bankAccountRepository.getAccount()
            val found = account?.bankCardInfo?.any { card ->
                val cardRef = card.transientReference
                val isDefault = card.isDefault
                cardRef.equals(reference, true) && isDefault.equals("true", true)
            } == true
            if (found) return true
        }
        return false
    }

    /**
     * Unlike getPrimaryCards, this does not exclude the default card, so a PRIMARY default card
     * whose state passes isDisabledPdStatus counts. It returns false with no account.
     */
    fun hasPrimaryCard(): Boolean {
        val account = bankAccountRepository.getAccount()
        return account?.bankCardInfo?.any { card ->
            val isPrimary = card.accountRelationship.equals("PRIMARY", true)
            val state = card.state
            isPrimary && BankCardStrings.isDisabledPdStatus(state)
        } == true
    }

    /**
     * When clearProcessLoading is false, isProcessing is left untouched while the fetches run.
     */
    fun processPayments(clearProcessLoading: Boolean) {
        if (getPrimaryCards().isNotEmpty()) {
            if (clearProcessLoading) {
                isProcessing.setValue(true)
            }

            // getPrimaryCards is rebuilt here. Each card gets its own fetch and its own callback
            // carrying that card's reference, so results can arrive in any order.
            for (card in getPrimaryCards()) {
                val cardRef = card.transientReference

                bankAccountRepository.fetchAccount(
                    cardRef,
                    AuthorizePaymentCallback(this@BankDashBoardViewModel, cardRef)
                )
            }
        } else {
            // With no non-default primary card, the buffers are published right away and
            // isProcessing is set to false.
            resetPaymentState()
        }
    }

    /**
     * Example: given a default PRIMARY card, a non-default PRIMARY card and a non-default card
     * with another relationship, all of whose states pass isDisabledPdStatus, only the second card
     * is returned. The list is empty when there is no account.
     */
    fun getPrimaryCards(): ArrayList<BankCardInfo> {
        val primaryList = arrayListOf<BankCardInfo>()
        if (bankAccountRepository.getAccount() != null) {
            bankAccountRepository.getAccount()!!.bankCardInfo.forEach {
                if (!it.isDefault.equals("true", true) && it.accountRelationship.equals(
                        "PRIMARY",
                        true
                    ) && BankCardStrings.isDisabledPdStatus(it.state)
                ) {

                    primaryList.add(it)
                }
            }
        }
        return primaryList
    }

    /**
     * Fetches the default card's payment info and publishes it. It then either starts
     * authorized-transaction processing, processes the other primary cards, or reports the
     * reminder banners as failures.
     */
    fun loadPaymentInfo() {
        val currentAccount = bankAccountRepository.getAccount()

        if (currentAccount != null) {
            // This call also sets primaryCard, which onSuccess reads. With no default card, the
            // reference is "".
            bankAccountRepository.fetchAccount(
                getPrimaryCardReference(currentAccount),
                object : ResultCallback<BankPaymentInfo> {
                    override fun onSuccess(result: BankPaymentInfo) {
                        val info = result
                        // setValue throws off the main thread, so this callback must be delivered
                        // there.
                        paymentInfo.setValue(info)
                        val minPaymentDue = info.minPaymentDueAmt
                        // Processing needs three things: a minimum payment amount, the PTP flag
                        // on, and CollectionsDisabledPredicate rejecting this info.
                        val shouldProcess = (
                                minPaymentDue != null
                                        && applicationSettings.featureFlags.isEnabled("featurePTP_Android")
                                        && listOf(info).stream().noneMatch(
                                    CollectionsDisabledPredicate()::invoke
                                )
                                )

                        if (shouldProcess) {

                            // All three checks must hold. For example, a minimum payment of 9.99
                            // fails the 10.0 threshold and goes to processPayments, while 10 on a
                            // PRIMARY default card in a passing state fetches authorized
                            // transactions.
                            if (BankCardStrings.isDisabledPdStatus(info.state) && primaryCard?.accountRelationship.equals("PRIMARY", true) && minPaymentDue!!.toDouble() >= 10.0) {
                                isProcessing.setValue(true)

                                // The reference is computed again from a fresh account read, which
                                // also refreshes primaryCard.
                                val cardRef = getPrimaryCardReference(bankAccountRepository.getAccount())

                                bankTransactionRepository.retrieveTransactionsByCategory(
                                    cardRef,
                                    "AUTHORIZED",
                                    TransactionHistoryCallback(this@BankDashBoardViewModel, info, cardRef)
                                )
                            } else {
                                processPayments(true)
                            }
                        } else {
                            // When processing is skipped but the flag is on and a PRIMARY card
                            // passes hasPrimaryCard, a FAILURE display event is recorded for both
                            // the reminder and the commitment banner.
                            if (applicationSettings.featureFlags.isEnabled("featurePTP_Android") && hasPrimaryCard()) {

                                val data = BankCardStrings.buildResultEvent(
                                    "FAILURE",
                                    "PTP_BANNER_DISPLAYED", "BANNER_TYPE", "ptpreminderbanner"
                                )
                                trackEvent(data)

                                val data1 = BankCardStrings.buildResultEvent(
                                    "FAILURE",
                                    "PTP_BANNER_DISPLAYED", "BANNER_TYPE", "ptpcommitmentbanner"
                                )
                                trackEvent(data1)
                            }

                        }
                    }

                    override fun onFailure(error: Throwable) {
                        // Only ApiException codes 885 and 855 go to the companion errorEvent.
                        // Every other failure, including non-API errors, sets hasError.
                        if (error is ApiException) {
                            val code = error.errorCode
                            if (code == ERROR_CODE_CONDITION || code == ERROR_CODE_TRIAL_DISABLED) {
                                errorEvent.postValue(true)
                            } else {
                                hasError.postValue(true)
                            }
                        } else {
                            hasError.postValue(true)
                        }
                    }
                })
        } else {
            // With no account loaded, nothing is fetched and hasError is posted.
            hasError.postValue(true)
        }
    }

    //Sends Payment Analytics from Promise To Pay
    fun trackEvent(eventData: JSONObject) {
        // With no account, the event is silently not sent. Success is ignored, and only a failure
        // sets loadFailed.
        val account = bankAccountRepository.getAccount()
        if (account != null) {
            val cardRef = getPrimaryCardReference(account)
            val callback = object : ResultCallback<Any?> {
                override fun onSuccess(result: Any?) {
                    // Nothing to do on success
                }

                override fun onFailure(error: Throwable) {
                    loadFailed.postValue(true)
                }

            }
            brilaNixClient.recordEvent(callback, cardRef, eventData)
        }
    }

    /**
     * Publishes the current profile account, signals loadingDone and resets the card number text.
     * After 200 ms it runs BalanceResetRunnable on the handler's thread.
     */
    fun refreshAccount() {
        account.setValue(accountRepository.account)
        loadingDone.postValue(true)
        cardNumberText.postValue("-")
        handler.postDelayed(BalanceResetRunnable(this@BankDashBoardViewModel), 200)

    }

    /**
     * Scans every card, so the last default card wins and becomes primaryCard. For example, cards
     * [a, b(default)] return b's reference. A null account or no default card gives "".
     */
    fun getPrimaryCardReference(account: BankAccount?): String {
        if (account != null) {
            var reference: String? = ""
            for (card in account.bankCardInfo) {
                if (card.isDefault.equals("true", true)) {
                    //Get Primary Card Info
                    primaryCard = card
                    reference = card.transientReference
                }
            }
            if (reference != null) {
                return reference
            }
        }
        return ""
    }

    /**
     * True only when the login product is OMR or OMP. The account may be null here, and it is
     * passed as is.
     */
    fun hasOmrBankType(): Boolean {
        val currentAccount = bankAccountRepository.getAccount()
        val loginProduct = BankAccountRepository.getLoginType(currentAccount)

        return loginProduct == ProductCode.OMR || loginProduct == ProductCode.OMP
    }


    /**
     * When the flag is off, this returns without touching flyersState, which keeps whatever value
     * it had.
     */
    fun loadFlyers() {
        if (applicationSettings.featureFlags.isEnabled("featureFlagTriangleFlyer_Android").not()) {
            return
        }
        flyersState.postValue(LoadState.LoadingState)
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            when (val result = getFlyersUseCase(includeExpiredFlyers)) {
                is Result.Success -> {
                    // An empty success result is shown as EmptyState rather than SuccessState with
                    // an empty list.
                    if (result.data.isEmpty()) {
                        flyersState.postValue(LoadState.EmptyState)
                    } else {
                        flyersState.postValue(LoadState.SuccessState(result.data))
                    }
                }

                is Result.Error -> flyersState.postValue(LoadState.ErrorState)
            }
        }
    }

    /** A bank session is active once the bank account is loaded. */
    fun isBankSessionActive(): Boolean = bankAccountRepository.getAccount() != null

    /** Reloads the profile, then the flyers, analytics and weekly offers, as after sign-in. */
    fun loadDashboard() {
        accountRepository.fetchAccount(InitCallback())
    }

    /**
     * Both outcomes run the same loading sequence. A failure is logged and skips only the user
     * status event.
     */
    inner class InitCallback : ResultCallback<ProfileDto> {
        override fun onSuccess(result: ProfileDto) {
            val profileDto = result
            // When enableSubscription is true, the status is "granted"; otherwise it is "denied".
            val tsStatus = if (profileDto.enableSubscription) "granted" else "denied"
            analyticsEventBus.dispatch(
                UserStatusEvent(
                    tsStatus,
                    profileDto.triangleType?.rewardsCardType,
                    true
                )
            )
            loadFlyers()
            setupAnalytics()
            // Loading is posted before the launch, so observers show the loading state while the
            // weekly offers load.
            statusLive.postValue(WeeklyOffersState.Loading)
            viewModelScope.launch {
                loadWeeklyOffers()
            }
        }

        override fun onFailure(throwable: Throwable) {
            AppLogger.e(throwable)
            loadFlyers()
            setupAnalytics()
            statusLive.postValue(WeeklyOffersState.Loading)
            viewModelScope.launch {
                loadWeeklyOffers()
            }
        }
    }

    /**
     * The matched and promise buffers are copied before posting, while the payment buffer is
     * posted as is. All three are then replaced with new empty lists.
     */
    fun resetPaymentState() {
        refreshEvent.postValue(true)
        // This uses setValue, so callers must be on the main thread.
        isProcessing.setValue(false)
        paymentList.postValue(paymentBuffer)
        val newListMatched = ArrayList(matchedBuffer)
        matchedPaymentList.postValue(newListMatched)
        val newListPromise = ArrayList(promiseBuffer)
        promisesList.postValue(newListPromise)
        paymentBuffer = arrayListOf()
        matchedBuffer = arrayListOf()
        promiseBuffer = arrayListOf()
    }

    /**
     * With no current card, only the interrupt event is sent. Otherwise the card is marked
     * dismissed or logs a click, never both.
     */
    fun handleCardAction(action: String, dismissed: Boolean) {
        currentCard?.apply {
            if (dismissed) isDismissed = true else logClick()
        }
        analyticsEventBus.dispatch(InterruptEvent(action))
    }

    /**
     * Sends three analytics events for the permission result.
     */
    fun trackNotificationPermission(hasPermission: Boolean) {
        if (hasPermission) {
            // zalleRex is only ever set to true here, so a later denial leaves an earlier true in
            // place.
            zalleRex.postValue(true)
        }
        analyticsEventBus.dispatch(
            PushNotificationEvent(
                hasPermission
            )
        )
        analyticsEventBus.dispatch(
            PushNotificationPermissionEvent(
                pushNotificationPermissionType = if (hasPermission) "granted" else "denied",
                pushNotificationPermissionTimeStamp = DateFormatter.currentIsoTimestamp()
            )
        )
        analyticsEventBus.dispatch(
            if (hasPermission) PermissionPushGrantedEvent() else PermissionPushDeniedEvent()
        )
    }


}
