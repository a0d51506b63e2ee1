package transaction.details

import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

/** The transaction details screen's view model: the analytics bus and the amount format of the card screens. */
class CurrencyFormatter(connectivityLiveData: NetworkLiveData, val analyticsBus: AnalyticsEventBus) :
    BaseViewModel(connectivityLiveData) {

    fun formatCurrency(amount: String?): String = payment.card.CurrencyFormatter.formatCurrency(amount)
}
