package address

import androidx.lifecycle.L_2
import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

class AddressViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData) {

    /**
     * One error holder per address field.
     */
    val firstLineError = L_2<String>()

    val secondLineError = L_2<String>()

    val cityError = L_2<String>()

    val postalCodeError = L_2<String>()

    val provinceError = L_2<String>()

    /**
     * Kotlin escapes: \$ is a literal dollar sign, \\ a single backslash, \" a quote.
     */
    val specialCharacters = "(@#\$%&*()+={}[]|\\:;?><,/)*\\\""

    /**
     * Created once per view model and shared by every LengthLimitWatcher using it.
     */
    val inputFilter = AddressInputFilter(this)
}
