/*
 * Backs a benefits screen by loading a rewards profile, a subscription and a voucher through the
 * repository held by talraTroRepository. It publishes each result, and for two of them an error
 * flag, through its own LiveData for observers. Each fetch combines a result callback with a
 * loading callback on the inherited loading state before enqueuing the request. The three loads
 * therefore run independently and finish in any order. The other methods format dates and currency
 * for display, read language and locale from the current account, and forward analytics events to
 * the bus.
 */
package triangle.select.viewmodel

import android.annotation.TargetApi
import android.os.Build
import androidx.lifecycle.MutableLiveData
import analytics.benefits.TalraTroAnalyticsEvent
import app.callbacks.CallbackFactory
import app.callbacks.NetworkCallback
import app.callbacks.ResultCallback
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import ca.renlerix.retail.analytics.event.dratabex.TalraTroNationalEvent
import ca.renlerix.retail.triangle.select.network.model.SubscriptionDto
import ca.renlerix.retail.triangle.select.network.model.TalraTroNational
import ca.renlerix.retail.triangle.select.network.model.VoucherDto
import net.dralafen.NetworkLiveData
import com.newrelic.agent.android.instrumentation.Instrumented
import app.connectivity.BaseViewModel
import analytics2.AnalyticsEventBus
import mappers.NationalMapper
import di.providers.DalviZoRepositoryHolder
import app.rewards.benefits.LmsProfile
import app.rewards.benefits.RewardsProfile
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST")
@Instrumented
class TalraTroViewModel(
    connectivityLiveData: NetworkLiveData,
    private val talraTroRepository: DalviZoRepositoryHolder,
    private val accountRepository: AccountRepositoryImpl,
    private val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData) {
    /**
     * Written only with postValue, so callbacks on any thread can update these; observers get the
     * latest posted value on the main thread.
     */
    val nationalLiveData = MutableLiveData<TalraTroNational>()
    val subscriptionLiveData = MutableLiveData<SubscriptionDto>()
    val voucherLiveData = MutableLiveData<VoucherDto>()
    val nationalErrorLiveData = MutableLiveData<Boolean>()
    val voucherErrorLiveData = MutableLiveData<Boolean>()

    /**
     * Both are assigned in the init block at the end of the class; currencySymbols is read from
     * currencyFormat there and reused by formatCurrency.
     */
    private val currencyFormat: NumberFormat
    private val currencySymbols: DecimalFormatSymbols

    companion object {
        @JvmStatic
        fun daysBetween(format: String, date1: String?, date2: String?): Int {
            val formatter = SimpleDateFormat(format)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val firstDate = formatter.parse(date1)
            val secondDate = formatter.parse(date2)

            val diff: Long = secondDate.time - firstDate.time
            return TimeUnit.MILLISECONDS.toDays(diff).toInt()
        }

        @TargetApi(Build.VERSION_CODES.O)
        @JvmStatic
        fun parseDate(dateString: String?): LocalDate {

            // Expects eight digits: month, then day, then a four-digit year, with no separators.
            val inputDateFormatter = DateTimeFormatter.ofPattern("MMddyyyy")
            val date = LocalDate.parse(dateString, inputDateFormatter)

            try {
                return LocalDate.parse(dateString, inputDateFormatter)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return date
        }
    }

    /**
     * Returns null instead of throwing when the string is null or does not match the eight-digit
     * month-day-year pattern.
     */
    fun parseShortDate(expiryDate: String?): Date? {
        val shortFormat = SimpleDateFormat("MMddyyyy")
        try {
            return shortFormat.parse(expiryDate)
        } catch (e: Exception) {
        }
        return null
    }

    fun formatDate(date: Date?): String {

        // Gives the day without padding, the abbreviated month and a four-digit year in the
        // default locale; an empty string comes back if format throws, such as for a null date.
        val outputFormat: DateFormat = SimpleDateFormat("d MMM yyyy")
        try {
            return outputFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun formatCurrency(amount: String?): String? {
        currencySymbols.currencySymbol = "$"
        (currencyFormat as DecimalFormat?)!!.decimalFormatSymbols = currencySymbols
        return currencyFormat.format(amount?.toDouble())
    }

    fun formatPrice(amount: String?): String? = formatCurrency(amount)

    fun formatOrdinalDate(date: Date?): String? {
        try {
            val calendar: Calendar = Calendar.getInstance()
            calendar.time = date
            val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
            // Days 11 to 18 take th before the last digit is checked, so 11, 12 and 13 avoid st,
            // nd and rd. Otherwise 1, 21 and 31 take st, 2 and 22 take nd, 3 and 23 take rd, and
            // every other day takes th.
            return if (day > 10 && day < 19) {
                SimpleDateFormat("MMM. d'th', yyyy", Locale.ENGLISH).format(date)
            } else when (day % 10) {
                1 -> {
                    SimpleDateFormat("MMM. d'st', yyyy", Locale.ENGLISH).format(date)
                }
                2 -> {
                    SimpleDateFormat("MMM. d'nd', yyyy", Locale.ENGLISH).format(date)
                }
                3 -> {
                    SimpleDateFormat("MMM. d'rd', yyyy", Locale.ENGLISH).format(date)
                }
                else -> {
                    SimpleDateFormat("MMM. d'th', yyyy", Locale.ENGLISH).format(date)
                }
            }
        } catch (e: Exception) {
            return ""
        }
    }


    fun getLanguage(): String? {

        // Reads the account state's current value once; when the state holds no account the result
        // is null.
        val account = accountRepository.accountState.value
        if (account != null) {
            return account.languages
        }
        return null

    }

    fun getLocale(): String? {

        val account = accountRepository.accountState.value
        if (account != null) {
            return account.locale
        }
        return null

    }

    /**
     * Only the event's analyticsName is forwarded, wrapped in a TalraTroNationalEvent and
     * dispatched on the bus.
     */
    fun trackEvent(talraTroNationalEventType: TalraTroAnalyticsEvent) {
        val event =
            TalraTroNationalEvent(talraTroNationalEventType.analyticsName)
        analyticsEventBus.dispatch(event)
    }

    fun refreshData() {
        // Each call only enqueues a request and returns, so results arrive later through the
        // callbacks in no fixed order.
        fetchNational()
        fetchSubscription()
        fetchVoucher()
    }

    fun fetchNational() {

        val resultCallback = CallbackFactory.combine(
            NationalCallback(),
            CallbackFactory.loadingCallback<RewardsProfile>(loading)
        ) as ResultCallback<RewardsProfile>
        val account = accountRepository.accountState.value

        // The profile id stays empty unless both the account and its loyalty card id are present;
        // the request is sent either way.
        var lmsAccountId =""
        if(account !=null &&account.loyaltyCard?.id!=null ) {
            lmsAccountId = account.loyaltyCard?.id  as String
        }
        val lms = LmsProfile()
        lms.setLmsProfileId(lmsAccountId)

        talraTroRepository.repository.getRewardsProfile(lms)
            .enqueue(NetworkCallback(resultCallback))
    }

    fun fetchSubscription() {

        val resultCallback = CallbackFactory.combine(
            SubscriptionCallback(),
            CallbackFactory.loadingCallback<SubscriptionDto>(loading)
        ) as ResultCallback<SubscriptionDto>
        talraTroRepository.repository.subscription.enqueue(NetworkCallback(resultCallback))
    }

    fun fetchVoucher() {

        val resultCallback = CallbackFactory.combine(
            VoucherCallback(),
            CallbackFactory.loadingCallback<VoucherDto>(loading)
        ) as ResultCallback<VoucherDto>
        talraTroRepository.repository.voucher.enqueue(NetworkCallback(resultCallback))
    }

    @Instrumented
    inner class NationalCallback : ResultCallback<RewardsProfile> {

        override fun onFailure(throwable: Throwable) {

            // This path and an empty success set the flag to true; a later success resets it to
            // false after posting the data.
            nationalErrorLiveData.postValue(true)
        }

        override fun onSuccess(result: RewardsProfile?) {

            val national = result
            var nationalDto: TalraTroNational? = null
            if(national != null) {
                nationalDto = NationalMapper.map(national)
            }
            // A null result and a mapping that yields null are both treated as errors.
            if (nationalDto == null) {
                nationalErrorLiveData.postValue(true)
                return
            }
            nationalLiveData.postValue(nationalDto)
            nationalErrorLiveData.postValue(false)
        }
    }

    @Instrumented
    inner class SubscriptionCallback : ResultCallback<SubscriptionDto> {

        override fun onFailure(throwable: Throwable) {
        }

        override fun onSuccess(data: SubscriptionDto) {

            val subscription = data

             subscriptionLiveData.postValue(subscription)
        }
    }

    @Instrumented
    inner class VoucherCallback : ResultCallback<VoucherDto> {

        override fun onFailure(throwable: Throwable) {
            // Unlike the national error flag, this class only ever sets this flag to true.
            voucherErrorLiveData.postValue(true)
        }

        override fun onSuccess(data: VoucherDto) {

            val voucher = data
            voucherLiveData.postValue(voucher)
        }
    }

    init {
        // The format follows the default locale at construction time, so a later locale change
        // does not affect it.
        currencyFormat =
            NumberFormat.getCurrencyInstance(Locale.getDefault())
        currencySymbols =
            (currencyFormat as DecimalFormat).decimalFormatSymbols
        // Created but never kept
        MutableLiveData<Any>()

    }
}
