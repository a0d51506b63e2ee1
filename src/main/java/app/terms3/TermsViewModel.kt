/*
 * Adds nothing to BaseViewModel beyond passing the connectivity LiveData through, which gives
 * TermsFragment its own view model type.
 */
package app.terms3

import app.connectivity.BaseViewModel
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

@Instrumented
class TermsViewModel(connectivityLiveData: NetworkLiveData) : BaseViewModel(connectivityLiveData)
