/*
 * Drives a loyalty card's transaction screen: loadTransactions fetches one calendar month through
 * the history loader. Its callback turns the response into Transaction objects, sorts them newest
 * first, groups them by day and merges the groups into groupedTransactions, the unfiltered store
 * of every month loaded so far. groupedTransactionsLiveData is what the screen shows, either that
 * store or a store-name search result built by filterTransactions, which clearSearch undoes.
 * AccountLoadCallback separately publishes the account, the animated points balance and the masked
 * card number. skipNextLoad and retryCount are checked at the start of each load and can make it
 * do nothing.
 */
package ca.renlerix.retail.loyalty.card_transactions

import account.auth.AccountRepository
import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ca.renlerix.retail.common.domain.model.Account
import ca.renlerix.retail.loyalty.transactions.core.model.Transaction
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import net.dralafen.NetworkLiveData
import payment.card.CurrencyFormatter
import errors.NoDataException
import errors.ServerErrorException
import filter.FilterState
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.stream.Collectors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import livedata.ext.SingleLiveEvent
import logging.AppLogger
import account.dto.ProfileDto
import ui.fragment.TermsFragmentCallbacks
import app.bootstrap.AppSettings
import transactiondto.TransactionsResponse
import transactions.TransactionHistoryLoader
import transactiontype.TransactionType
import app.connectivity.BaseViewModel
import messaging.RewardsMessage

class CardTransactionsViewModel(
    connectivityLiveData: NetworkLiveData,
    @JvmField val accountRepository: AccountRepository,
    private val transactionHistoryRepository: TransactionHistoryLoader,
    applicationSettings: AppSettings,
    private val handlerWrapper: RewardsPlaceholder,
    val rewardContract: TermsFragmentCallbacks
) : BaseViewModel(connectivityLiveData), DefaultLifecycleObserver {

    val accountLiveData = MutableLiveData<Account>()

    /**
     * The last loaded month's transactions as one flat newest-first list; unlike the grouped map
     * it is replaced, not merged, on each load.
     */
    private val transactionsLiveData = MutableLiveData<List<Transaction>>(ArrayList())

    /**
     * What the list shows: either the merged day groups or a filtered copy of them.
     */
    @JvmField val groupedTransactionsLiveData = MutableLiveData<Map<Date, List<Transaction>>>()
    /**
     * Every day group loaded so far, never filtered; it starts as null because the LiveData above
     * has no initial value, and both a successful load and clearSearch read it.
     */
    var groupedTransactions: Map<Date, List<Transaction>>? = groupedTransactionsLiveData.value

    @JvmField val isLoading = MutableLiveData<Boolean>()
    /**
     * Builds the first-day and last-day strings sent to the loader: month, then day, then
     * four-digit year.
     */
    private val monthDateFormat = SimpleDateFormat("MMddyyyy", Locale.getDefault())
    /** View-more loads made (ReloadTransactionsCallback): at most 3. */
    @JvmField var retryCount = 0
    @JvmField val hasNoTransactions = MutableLiveData<Boolean>()
    @JvmField val maskedCardNumber = MutableLiveData<String>()
    /** Set when a transaction is opened, so coming back from its details does not reload. */
    @JvmField var skipNextLoad = false
    @JvmField val errorEvent = SingleLiveEvent<Boolean>()
    /**
     * True once the points animation has started, so later account loads update the card number
     * but not the points text.
     */
    @JvmField var hasShownAnimation = false
    @JvmField val showError = MutableLiveData<Boolean>()
    @JvmField val pointsText = MutableLiveData<String>("-")
    @JvmField val showPoints = MutableLiveData<Boolean>(false)
    @JvmField val showLoyaltyInfo = MutableLiveData<Boolean>(false)
    @JvmField val showRewards = MutableLiveData<Boolean>(false)
    private val showFilters = MutableLiveData<Boolean>(true)
    val isRefreshing = MutableLiveData<Boolean>(false)
    @JvmField val filterState = MutableLiveData<FilterState>(FilterState.NONE)

    // Search query
    private val searchQueryLiveData = MutableLiveData<String>()
    val searchQuery: MutableLiveData<String> = searchQueryLiveData

    // Search Active State
    private val isSearchActiveLiveData = MutableLiveData<Boolean>()
    val isSearchActive: MutableLiveData<Boolean> = isSearchActiveLiveData

    // Rewards Initialized State
    @JvmField val isInitializedLiveData = MutableLiveData<Boolean>(false)
    val isInitialized: MutableLiveData<Boolean> = isInitializedLiveData

    @JvmField val messageLiveData = MutableLiveData<Boolean>()

    /** The dialog over the screen: the load error, until a retry. */
    val message = MutableLiveData(RewardsMessage.NONE)

    /** The third view-more load was made: the banner's button goes back to the top. */
    @JvmField val reloadLimitReached = MutableLiveData<Boolean>()

    /**
     * When this observer gets onCreate, it adds a RewardsLifecycleObserver for this view model to
     * the same lifecycle.
     */
    @SuppressLint("RestrictedApi")
    override fun onCreate(owner: androidx.lifecycle.LifecycleOwner) {
        super.onCreate(owner)
        owner.lifecycle.addObserver(RewardsLifecycleObserver(this))
    }

    /**
     * Fetches one calendar month: page 0, 1 or 2 goes back one, two or three months, and any other
     * page, -1 included, uses the current month. Nothing is fetched when skipNextLoad was set (it
     * is cleared, so only one load is skipped) or when retryCount has reached 3.
     */
    fun loadTransactions(page: Int) {
        // Page -1 starts the CT Money coach mark (shown once, then marked complete) and then still
        // loads, with no month shift, so the current month is fetched.
        if (page == -1) {
            if (rewardContract.isConnected()) {
                viewModelScope.launch {
                    ShowCtMoneyTutorialCoroutine(this@CardTransactionsViewModel).run()
                }
            }
        }
        // This check comes after the coach mark launch, so page -1 can start the tutorial even
        // when this load is skipped.
        if (skipNextLoad) {
            skipNextLoad = false
            return
        }

        if (retryCount >= 3) {
            return
        }

        // Hides the points and loyalty info and clears any error dialog before the request starts.
        showPoints.value = false
        message.value = RewardsMessage.NONE

        showLoyaltyInfo.value = false

        isLoading.value = true
        val dates = mutableListOf<String>()
        val calendar = Calendar.getInstance()

        // The month is shifted before the day is chosen: on the 31st, going back one month into a
        // 30-day month leaves the day at 30 in that month. The next steps then set the real last
        // and first day.
        when(page) {
            0 -> calendar.add(Calendar.MONTH, -1)
            1 -> calendar.add(Calendar.MONTH, -2)
            2 -> calendar.add(Calendar.MONTH, -3)
        }

        // getActualMaximum gives that month's length, e.g. 29 for a leap-year February, so lastDay
        // is the true end of the month and firstDay its 1st.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        val lastDay = monthDateFormat.format(calendar.time)

        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val firstDay = monthDateFormat.format(calendar.time)

        dates.add(firstDay)
        dates.add(lastDay)
        transactionHistoryRepository.fetchTransactions(dates[0], dates[1], CallbackFactory.combine(CallbackFactory.loadingCallback<Any>(loading), object : ResultCallback<TransactionsResponse?> {
            override fun onSuccess(data: TransactionsResponse?) {
                isRefreshing.value = false
                errorEvent.value = false
                val transactions = ArrayList<Transaction>()
                if (data != null) {
                    val dtos = data.transactions
                    if (dtos != null) {
                        for (dto in dtos) {
                            // Each response date is parsed as yyyy-MM-dd. One unparsable date
                            // throws out of onSuccess, so nothing from this response is published
                            // and isLoading stays true.
                            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CANADA)
                            val date = try {
                                dateFormat.parse(dto.transactionDate)!!
                            } catch (e: ParseException) {
                                throw RuntimeException(e)
                            }
                            // Maps the response type text: "Redeem" becomes an online redeem only
                            // when onlineFlag is exactly "Y", and any unknown type becomes
                            // TYPE_TOTAL.
                            val type = when (dto.transactionType) {
                                "Purchase" -> TransactionType.TYPE_PURCHASE
                                "Return" -> TransactionType.TYPE_RETURN
                                "Redeem" -> if (dto.onlineFlag != null && dto.onlineFlag == "Y") {
                                    TransactionType.TYPE_ONLINE_REDEEM
                                } else {
                                    TransactionType.TYPE_REDEEM
                                }
                                else -> TransactionType.TYPE_TOTAL
                            }
                            val amount = dto.amount.toDouble()
                            val earnedAmount = dto.earnedAmount.toDouble()
                            val reference = dto.reference ?: ""
                            val redeemedAmount = dto.redeemedAmount.toDouble()
                            val baseAmount = dto.baseAmount.toDouble()
                            val bonusAmount = dto.bonusAmount.toDouble()
                            val balanceAmount = dto.balanceAmount.toDouble()
                            // Redeemed amount wins over the earned amount when present
                            val summary = if (dto.redeemedAmount.toDouble() > 0.0) {
                                // E.g. redeemed 5.0 and earned 2.0 gives (TYPE_REDEEM, 5.0), while
                                // redeemed 0.0 and earned 2.0 gives (TYPE_PURCHASE, 2.0); a zero
                                // or negative redeemed amount falls back to earned.
                                Pair(TransactionType.TYPE_REDEEM, dto.redeemedAmount.toDouble())
                            } else {
                                Pair(TransactionType.TYPE_PURCHASE, dto.earnedAmount.toDouble())
                            }
                            transactions.add(
                                Transaction(
                                    dto.id, date, dto.storeName, type, amount, earnedAmount, reference,
                                    redeemedAmount, baseAmount, bonusAmount, balanceAmount, summary
                                )
                            )
                        }
                    }
                }
                // Newest first by date. Dates carry no time of day, so transactions on the same
                // day keep their response order, because the stream sort is stable.
                val sorted = transactions.stream()
                    .sorted(Comparator.comparing<Transaction, Date>(TransactionDateSortKey).reversed())
                    .collect(Collectors.toList())
                transactionsLiveData.postValue(sorted)
                isLoading.value = false
                // groupingBy with a LinkedHashMap keeps days in the newest-first order in which
                // the sorted list first meets them.
                val grouped = sorted.stream().collect(
                    Collectors.groupingBy(
                        TransactionDateKey,
                        { LinkedHashMap<Date, MutableList<Transaction>>() },
                        Collectors.toList<Transaction>()
                    )
                )
                // Previously loaded days go in first and this month's days after them. A day
                // already present is replaced by its new list, not added to, and keeps its earlier
                // position. When each load reaches an earlier month than the last, appending keeps
                // the whole map newest first.
                val merged = LinkedHashMap<Date, List<Transaction>>()
                merged.putAll(groupedTransactions ?: LinkedHashMap())
                merged.putAll(grouped)
                // The merged map is shown even while a search is active, replacing any filtered
                // view.
                groupedTransactionsLiveData.value = merged
                groupedTransactions = merged
            }

            // Every failure hides loading and sets showError. NoDataException only marks the month
            // as empty, without the error dialog; other errors open the dialog, and a
            // ServerErrorException also fires errorEvent.
            override fun onFailure(throwable: Throwable) {
                isRefreshing.value = false
                isLoading.value = false
                showError.value = true
                if (throwable is NoDataException) {
                    hasNoTransactions.value = true
                    return
                }
                message.value = RewardsMessage.ERROR
                if (throwable is ServerErrorException) {
                    errorEvent.value = true
                }
            }
        }) as CallbackFactory.CompositeCallback<TransactionsResponse>)
    }

    /**
     * Handles a profile load: it publishes the repository's account state, then the points balance
     * and masked card number from the repository's account, and finally the redemption lock flag
     * from the returned profile.
     */
    inner class AccountLoadCallback : ResultCallback<ProfileDto> {
        override fun onSuccess(data: ProfileDto) {
            accountLiveData.postValue(accountRepository.accountState.value)
            rewardContract.onBackPressed()

            val account = accountRepository.account

            account.loyaltyCard?.let { card ->
                val balance = card.balance
                // On the first load only, the text shows "-", then a formatted zero after 200 ms
                // and the real balance after 300 ms, and showPoints turns on after 2000 ms. With a
                // null balance the flag is still set, so the text stays "-" and showPoints stays
                // off.
                if (!hasShownAnimation) {
                    hasShownAnimation = true
                    pointsText.value = "-"
                    if (balance != null) {
                        val zeroBalance = "0.00"
                        val zeroBalanceCurrency = CurrencyFormatter.formatCurrency(zeroBalance)
                        val finalBalanceCurrency = CurrencyFormatter.formatCurrency(balance.toString())

                        // Main-looper handlers run these delayed updates on the main thread, where
                        // LiveData.value may be set.
                        Handler(Looper.getMainLooper()).postDelayed({
                            pointsText.value = zeroBalanceCurrency
                        }, 200)
                        Handler(Looper.getMainLooper()).postDelayed({
                            pointsText.value = finalBalanceCurrency
                        }, 300)
                        Handler(Looper.getMainLooper()).postDelayed({
                            showPoints.value = true
                        }, 2000)
                    }
                }
                val cardNumber = card.number
                // Keeps the last four characters, e.g. "1234567812345678" gives "(5678)". A
                // shorter number is shown whole, and a null one gives "()".
                val displayNumber = cardNumber?.let { if (it.length >= 4) it.takeLast(4) else it }.orEmpty()
                val maskedCard = "($displayNumber)"
                maskedCardNumber.postValue(maskedCard)
            }

            // messageLiveData changes only when the profile carries the lock flag; otherwise it
            // keeps its last value.
            data.loyalty?.let { loyalty ->
                loyalty.ectmRedemptionLock?.let {
                    messageLiveData.value = it
                }
            }
        }

        /**
         * A failed profile load is only logged; no screen state changes.
         */
        override fun onFailure(throwable: Throwable) {
            AppLogger.e(throwable)
        }
    }

    /** A failed request that has no screen of its own: the rewards screen shows its error message. */
    fun onGenericFailure() {
        message.value = RewardsMessage.ERROR
    }

    /**
     * Filters the shown day groups by store name without changing groupedTransactions. Whitespace
     * and control characters are trimmed at both ends. When no data is loaded yet or the trimmed
     * query is empty, only the query and the search-active state are updated, and the shown list
     * is left as it was.
     */
    fun filterTransactions(query: String) {
        val trimmedQuery = query.trim { it <= ' ' }
        searchQueryLiveData.value = trimmedQuery
        isSearchActiveLiveData.value = false
        val grouped = groupedTransactions ?: return

        if (trimmedQuery.trim { it <= ' ' }.isEmpty()) {
            return
        }

        // A LinkedHashMap keeps the newest-first day order of the loaded data.
        val filteredGrouped = LinkedHashMap<Date, List<Transaction>>()
        // Days with no matching store are left out. E.g. query "mart" keeps a day holding "Corner
        // Mart" and "Gas Bar" with only the first, and drops a day holding only "Gas Bar".
        for ((date, transactions) in grouped) {
            val matches = transactions.stream()
                .filter(TransactionQueryMatcher(trimmedQuery)::invoke)
                .collect(Collectors.toList())
            if (matches.isNotEmpty()) {
                filteredGrouped[date] = matches
            }
        }

        groupedTransactionsLiveData.value = filteredGrouped
    }

    /** Empties the search and shows every loaded transaction again. */
    fun clearSearch() {
        searchQueryLiveData.value = ""
        // Before any load, groupedTransactions is null, so only the query is cleared.
        groupedTransactions?.let { groupedTransactionsLiveData.value = it }
    }

    fun setSearchActive(active: Boolean) {
        isSearchActiveLiveData.value = active
    }
}
