/*
 * Holds the state the credit limit review screen shares: the client used to post the request, the
 * analytics bus, the LiveData carrying the submit result and a formatter for the device locale's
 * currency. SubmitCallback posts true or false into updateResult.
 */
package app.creditlimit.review

import analytics.events.BankCardsScreenEvent
import analytics.events.RequestCliPageEvent
import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.injection.EmploymentInfoClient
import java.text.NumberFormat
import java.util.Locale
import net.dralafen.NetworkLiveData

class CreditLimitReviewViewModel(
    connectivityLiveData: NetworkLiveData,
    employmentInfoNetworkClient: EmploymentInfoClient,
    analyticsEventBus: AnalyticsEventBus

) : BaseViewModel(connectivityLiveData) {

    val networkClient: EmploymentInfoClient = employmentInfoNetworkClient

    val analyticsBus: AnalyticsEventBus = analyticsEventBus

    val updateResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * CurrencyTextWatcher takes this formatter's currency symbol to strip it from typed text. The
     * locale is read once, at construction.
     */
    val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance(
        Locale.getDefault()
    )

    fun trackStepEvent(requestCreditLimitIncreaseStepsEventType: RequestCliPageEvent) {
        // Wraps the step's analytics name in a BankCardsScreenEvent before dispatching it.
        analyticsBus.dispatchToOthers(BankCardsScreenEvent(requestCreditLimitIncreaseStepsEventType.analyticsName))
    }
}
