/*
 * Holds the employment form's state as LiveData: field values, loaded results, and success or
 * error flags that the callbacks in this package set and the fragment observes. It also rewrites a
 * typed amount in place as a whole-dollar currency string. Two helpers turn display amounts back
 * into numbers.
 */
package app.employment

import android.text.TextUtils
import app.bank.repository.BankAccountRepository
import app.connectivity.BaseViewModel
import app.injection.EmploymentInfoClient
import livedata.ext.LiveDataCombiner.ChangeOnlyLiveData
import app.network.response.AppConfigHolder
import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import ca.renlerix.bank.employment_info.repository.model.JobDescriptionDto
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.retail.common.widget.CttTextInputEditText
import net.dralafen.NetworkLiveData
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import android.text.TextWatcher

class EmploymentInfoViewModel(
        connectivityLiveData: NetworkLiveData,
        val employmentInfoNetworkClient: EmploymentInfoClient,
        val bankOfferNetworkClient: AppConfigHolder,
        val bankAccountRepository: BankAccountRepository,
        val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData) {
    val jobTitleLiveData: MutableLiveData<String> = MutableLiveData<String>()
    val employerLiveData: MutableLiveData<String> = MutableLiveData<String>()
    val addressLiveData: MutableLiveData<String> = MutableLiveData<String>()
    val phoneLiveData: MutableLiveData<String> = MutableLiveData<String>()
    val postalCodeLiveData: MutableLiveData<String> = MutableLiveData<String>()
    val incomeLiveData: MutableLiveData<String> = MutableLiveData<String>()

    val cardholderInfo: MutableLiveData<RetrieveCardholderDto> = MutableLiveData<RetrieveCardholderDto>()
    val cardholderLoaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val jobDescription: MutableLiveData<JobDescriptionDto> = MutableLiveData<JobDescriptionDto>()
    val jobDescriptionError: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val saveSucceeded: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val saveFailed: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val loanOfferLoaded: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Set to true by RetrieveCardholderCallback for error codes 855 and 885.
     * AuthorizationNavigator sets it back to false before launching the authorization screen.
     */
    val authorizationRequired: ChangeOnlyLiveData<Boolean> = ChangeOnlyLiveData()

    /**
     * Default-locale currency format, used only for its currency symbol, which formatCurrencyInput
     * strips from typed text.
     */
    val currencyFormat: NumberFormat =
        NumberFormat.getCurrencyInstance(Locale.getDefault())

    companion object {
        /**
         * Helper Methods
         * */
        @JvmStatic
        fun formatCurrencyInput(
            viewModel: EmploymentInfoViewModel,
            s: String,
            text: CttTextInputEditText,
            watcher: TextWatcher
        ) {
            // Empty text is left alone. Otherwise the watcher is removed first, because the
            // setText below would call it again and re-enter this method.
            if (!TextUtils.isEmpty(s)) {
                text.removeTextChangedListener(watcher)
                // The pattern is a character class of the default currency's symbol, comma, period
                // and whitespace, and each match is replaced with an empty string, leaving digits
                // only.
                val cleanString = StringReplacer.replaceAll(
                    String.format(
                        "[%s,.\\s]",
                        viewModel.currencyFormat.currency!!.symbol
                    ), s, ""
                )
                var formatted = ""
                // The symbol is forced to "$" and fraction digits to zero, so in an English locale
                // 1234 formats as "$1,234".
                val formatter = NumberFormat.getCurrencyInstance() as DecimalFormat
                var decimalFormatSymbols = formatter.decimalFormatSymbols
                decimalFormatSymbols.currencySymbol = "$"
                formatter.decimalFormatSymbols = decimalFormatSymbols
                formatter.maximumFractionDigits = 0
                try {
                    // Text that is not a valid Int leaves formatted empty, and setText below then
                    // clears the field. An example is a digit string above 2147483647.
                    val stringToInt = cleanString.toInt()
                    formatted = formatter.format(stringToInt)
                } catch (e: NumberFormatException) {
                }
                text.setText(formatted)
                // In French the symbol follows the number, as in "1 234 $", so the cursor goes two
                // characters before the end, ahead of the space and symbol. The length check
                // prevents a negative selection when formatted is empty.
                if (Locale.getDefault()
                        .language.equals(Locale.FRENCH.language, ignoreCase = true) && formatted.length > 0
                ) {
                    text.setSelection(formatted.length - 2)
                } else {
                    text.setSelection(formatted.length)
                }
                // Reattached last so the next user edit is formatted again.
                text.addTextChangedListener(watcher)
            }
        }
    }

    /**
     * Strips "$", commas, spaces and other whitespace, then parses, so "$1,234" gives 1234.
     * Anything left that is not an integer, such as "12.50" or an empty string, throws
     * NumberFormatException.
     */
    fun parseAmount(amount: String): Int {
        return amount.replace("$", "").replace(",", "").replace(" ", "").replace("\\s".toRegex(), "").trim ().toInt()
    }

    /**
     * Rounds half away from zero to a whole number: "12.5" gives "13" and "-2.5" gives "-3". Text
     * that is not a decimal number makes the BigDecimal constructor throw NumberFormatException.
     */
    fun roundToWholeAmount(amountDecimal: String): String {
        val roundedAmount = BigDecimal(amountDecimal)
        return roundedAmount.setScale(0, RoundingMode.HALF_UP).toString()
    }

}
