/*
 * Adds nothing to BaseViewModel and only forwards the network LiveData.
 */
package app.terms2

import com.newrelic.agent.android.instrumentation.Instrumented
import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

@Instrumented
class TermsViewModel(connectivityLiveData: NetworkLiveData) :
    BaseViewModel(connectivityLiveData)
