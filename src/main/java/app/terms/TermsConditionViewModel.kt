/*
 * Passes connectivity data to BaseViewModel and exposes an analytics bus and a StatementView as
 * public properties for event handling to use.
 */
package app.terms

import app.connectivity.BaseViewModel
import analytics2.AnalyticsEventBus
import app.estatement.view.StatementView
import net.dralafen.NetworkLiveData

class TermsConditionViewModel (
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val userSettingsRepository: StatementView
) : BaseViewModel(connectivityLiveData)
