package ca.renlerix.retail.card_transactions

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.prefs.AppPreferences
import ca.renlerix.retail.account.repository.AccountRepositoryImpl
import net.dralafen.NetworkLiveData

/** The account tabs' view model: the stored login type, the analytics bus and the member's account. */
class TransactionsViewModel(
    networkLiveData: NetworkLiveData,
    val preferences: AppPreferences,
    val accountRepo: AccountRepositoryImpl,
    val analytics: AnalyticsEventBus
) : BaseViewModel(networkLiveData) {
    val loginTypeStore = MutableLiveData(preferences.landingLoginMethod)
}
