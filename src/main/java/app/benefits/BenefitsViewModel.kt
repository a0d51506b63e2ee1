/*
 * Benefits view model whose two lateinit fields are filled in after construction by
 * BenefitsViewModelProvider; reading either one earlier throws.
 */
package app.benefits

import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import app.storage.ApplicationSettings
import net.dralafen.NetworkLiveData

class BenefitsViewModel(connectivityLiveData: NetworkLiveData) : BaseViewModel(connectivityLiveData) {
    lateinit var applicationSettings: ApplicationSettings
    lateinit var analyticsBus: AnalyticsEventBus

}
