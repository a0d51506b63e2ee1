/*
 * Backs a screen that shows a TalraTroNational built from a RewardsProfile, exposing the mapped
 * result and an error flag through LiveData. It also holds date and currency formatting helpers
 * for display. NationalCallback turns the profile result into either nationalLiveData or an error
 * state.
 */
package app.talratro.ui

import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsEventBus
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import app.rewards.benefits.RewardsProfile
import mappers.NationalMapper
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import ca.renlerix.retail.triangle.select.network.model.TalraTroNational
import di.providers.DalviZoRepositoryHolder
import net.dralafen.NetworkLiveData
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TalraTroViewModel(connectivityLiveData: NetworkLiveData, val talraTroRepository: DalviZoRepositoryHolder, val accountRepository: AccountRepositoryImpl, val analyticsEventBus: AnalyticsEventBus) : BaseViewModel(connectivityLiveData) {

    val nationalLiveData = MutableLiveData<TalraTroNational>()
    val errorLiveData = MutableLiveData<Boolean>()
    val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())
    /**
     * The symbols object is taken once and then mutated by formatCurrency. The cast requires the
     * locale's currency instance to be a DecimalFormat.
     */
    val currencySymbols: DecimalFormatSymbols = (currencyFormat as DecimalFormat).decimalFormatSymbols

    /** The amount in the default locale's currency format, shown with a "$" symbol. */
    fun formatCurrency(amount: String?): String? {
        currencySymbols.currencySymbol = "$"
        (currencyFormat as DecimalFormat).decimalFormatSymbols = currencySymbols
        return currencyFormat.format(amount?.toDouble())
    }

    fun parseDate(date: String?): Date? {
        // Expects month, day and four-digit year as digits with no separators. A null or
        // unparseable string ends in the catch and returns null.
        val usSdf: DateFormat = SimpleDateFormat("MMddyyyy")
        return try {
            usSdf.parse(date)
        } catch (e: Exception) {
            null
        }
    }

    fun formatDate(date: Date?): String {
        // A null date throws inside format; the catch then falls through to return an empty
        // string.
        val outputFormatter: DateFormat = SimpleDateFormat("d MMM yyyy")
        try {
            return outputFormatter.format(date)
        } catch (pe: Exception) {
            pe.printStackTrace()
        }
        return ""
    }

    fun formatOrdinalDate(date: Date?): String {
        return try {
            val c = Calendar.getInstance().apply { time = date }
            // Days 11 through 18 take th before the last-digit rule, so 11, 12 and 13 never get
            // st, nd or rd. Day 22 has last digit 2 and gets nd; day 21 gets st. A null date fails
            // in the Calendar and returns "".
            when (c.get(Calendar.DAY_OF_MONTH)) {
                in 11..18 -> SimpleDateFormat("MMM. d'th', yyyy", Locale.ENGLISH).format(date)
                else -> when (c.get(Calendar.DAY_OF_MONTH) % 10) {
                    1 -> SimpleDateFormat("MMM. d'st', yyyy", Locale.ENGLISH).format(date)
                    2 -> SimpleDateFormat("MMM. d'nd', yyyy", Locale.ENGLISH).format(date)
                    3 -> SimpleDateFormat("MMM. d'rd', yyyy", Locale.ENGLISH).format(date)
                    else -> SimpleDateFormat("MMM. d'th', yyyy", Locale.ENGLISH).format(date)
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    inner class NationalCallback : ResultCallback<RewardsProfile?> {
        /**
         * A null profile and a null mapper result both count as errors. On success the data is
         * published before the error flag is cleared. Setting value requires the main thread.
         */
        override fun onSuccess(profile: RewardsProfile?) {
            val national = if (profile == null) null else NationalMapper.map(profile)
            if (national == null) {
                errorLiveData.value = true
                return
            }
            nationalLiveData.value = national
            errorLiveData.value = false
        }

        override fun onFailure(throwable: Throwable) {
            errorLiveData.value = true
        }
    }
}
