package app.privacy.navigation

import com.newrelic.agent.android.instrumentation.Instrumented
import jk.b_2
import jk.e_2
import net.dralafen.NetworkLiveData

@Instrumented
class PrivacyCharterViewModelFactory(
    private val connectivityLiveData: e_2<NetworkLiveData>
) : b_2<PrivacyCharterViewModel> {
    /**
     * Each call builds a new view model from the current connectivityLiveData.get().
     */
    override fun get(): PrivacyCharterViewModel =
        PrivacyCharterViewModel(connectivityLiveData.get())
}
