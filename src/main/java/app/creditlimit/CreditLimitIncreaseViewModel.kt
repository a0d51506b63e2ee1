/*
 * Holds the credit-limit form's LiveData and the helpers that convert between typed amounts and
 * display text. The network client is exposed for callers such as the cardholder observer, which
 * starts the job-description request through employmentInfoNetworkClient. parseAmount and
 * roundAmount turn text into whole numbers. trackStep reports a page step to analytics.
 * formatAmountInput rewrites an amount field in place while its own watcher is detached.
 */
package app.creditlimit

import analytics.events.BankCardsScreenEvent
import analytics.events.RequestCliPageEvent
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import app.bank.repository.BankAccountRepository
import app.connectivity.BaseViewModel
import app.employment.StringReplacer
import analytics2.AnalyticsEventBus
import app.injection.EmploymentInfoClient
import ca.renlerix.bank.employment_info.repository.model.JobDescriptionDto
import ca.renlerix.bank.employment_info.repository.model.RequestCliResponse
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.retail.common.widget.CttTextInputEditText
import net.dralafen.NetworkLiveData
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class CreditLimitIncreaseViewModel(
    val employmentInfoNetworkClient: EmploymentInfoClient,
    val analyticsEventBus: AnalyticsEventBus,
    connectivityLiveData: NetworkLiveData,
    val bankAccountRepository: BankAccountRepository
) : BaseViewModel(connectivityLiveData) {

    val monthlyIncome = MutableLiveData<String>()
    val employerName = MutableLiveData<String>()
    val employerCity = MutableLiveData<String>()
    val otherIncome = MutableLiveData<String>()
    val monthlyRent = MutableLiveData<String>()
    val mortgagePayment = MutableLiveData<String>()
    val cardholderInfo = MutableLiveData<RetrieveCardholderDto>()

    val submitEmpStatusInfoValidated = MutableLiveData<Boolean>()

    val jobDescription = MutableLiveData<JobDescriptionDto>()
    val applicationResponse = MutableLiveData<RequestCliResponse>()

    val submitEnabled = MutableLiveData<Boolean>()

    val hasError = MutableLiveData<Boolean>()
    val submitLoading = MutableLiveData<Boolean>()
    val showToastError = MutableLiveData<Boolean>()
    /**
     * Currency formatter for the default locale; formatAmountInput uses only its currency symbol
     * to build the strip pattern.
     */
    val amountCurrencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault())


    /**
     * Removes dollar signs, commas and all whitespace, then parses an Int, so "$1,234 " gives
     * 1234. Text with any other character, such as a decimal point, or a value outside Int range
     * throws NumberFormatException.
     */
    fun parseAmount(text: String): Int {
        var text = text
        text = text.toString().replace("$", "").replace(",", "").replace(" ", "")
        text = Regex(WHITESPACE_PATTERN_CHAR_CLASS).replace(text, "").trim()

        return text.toInt()
    }


    /**
     * Rounds a decimal string to a whole number, half up: "1234.5" gives "1235" and "1234.49"
     * gives "1234". A non-numeric string throws NumberFormatException.
     */
    fun roundAmount(amountDecimal: String): String {
        return BigDecimal(amountDecimal).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
    }


    /**
     * Forwards the step's analyticsName to the bus, wrapped in a BankCardsScreenEvent.
     */
    fun trackStep(requestCreditLimitIncreaseStepsEventType: RequestCliPageEvent) {
        analyticsEventBus.dispatchToOthers(BankCardsScreenEvent(requestCreditLimitIncreaseStepsEventType.analyticsName))
    }

    companion object {

        private const val WHITESPACE_PATTERN_CHAR_CLASS = "\\s"

        /**
         * Reformats an amount field as whole-dollar currency text and leaves empty input alone.
         * The given watcher is removed before setText and re-added after, so the text change made
         * here does not trigger it again.
         */
        @JvmStatic
        fun formatAmountInput(
            viewModel: CreditLimitIncreaseViewModel,
            s: String,
            editText: CttTextInputEditText,
            textWatcher: TextWatcher
        ) {
            if (!TextUtils.isEmpty(s)) {
                editText.removeTextChangedListener(textWatcher)
                val symbol =
                    viewModel.amountCurrencyFormat.currency!!.symbol

                // The character class lists the currency symbol, comma, period and whitespace, and
                // StringReplacer.replaceAll receives it with an empty replacement.
                val replaceable = String.format(
                    "[%s,.\\s]",
                    symbol
                )
                val cleanString: String = StringReplacer.replaceAll(
                    replaceable,
                    s,
                    ""
                )
                // A currency formatter for the default locale with its symbol forced to "$" and no
                // fraction digits, so 12345 formats as "$12,345" in an English locale.
                val formatter = NumberFormat.getCurrencyInstance() as DecimalFormat
                val symbols = formatter.decimalFormatSymbols
                symbols.currencySymbol = "$"
                formatter.decimalFormatSymbols = symbols
                formatter.maximumFractionDigits = 0
                var savedString: String
                // Text that does not parse as an Int, including values beyond Int range, empties
                // the field instead of throwing.
                try {
                    val savedValue = cleanString.toInt()
                    savedString = formatter.format(savedValue)
                } catch (nfe: NumberFormatException) {
                    savedString = ""
                }
                editText.setText(savedString)
                // French formatting puts the currency symbol after the amount
                if (Locale.getDefault().getLanguage()
                        .equals(Locale.FRENCH.getLanguage(), ignoreCase = true) &&
                    savedString.length > 0
                ) {
                    editText.setSelection(savedString.length - 2)
                } else {
                    editText.setSelection(savedString.length)
                }
                editText.addTextChangedListener(textWatcher)
            }
        }
    }
}
