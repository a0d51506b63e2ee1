/*
 * View model with no members of its own; it hands the network live data to BaseViewModel.
 */
package app.privacy.navigation

import app.connectivity.BaseViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class PrivacyCharterViewModel(connectivityLiveData: NetworkLiveData) : BaseViewModel(connectivityLiveData)
