package app.talratro

import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

internal class TalraTroViewModel(connectivityLiveData: NetworkLiveData) :
    BaseViewModel(connectivityLiveData) {

    /**
     * TalraTroViewModelProvider sets this right after construction. Reading it before then
     * throws.
     */
    lateinit var analyticsBus: AnalyticsEventBus
}
