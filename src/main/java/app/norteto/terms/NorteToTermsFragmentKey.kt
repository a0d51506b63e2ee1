package app.norteto.terms

import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import app.estatement.view.StatementView
import net.dralafen.NetworkLiveData

/** The digital profile terms pager's view model (TermsDependencyProvider builds it). */
class NorteToTermsFragmentKey(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val statementView: StatementView
) : BaseViewModel(connectivityLiveData)
