/*
 * Holds the manual address form's state: one observable error message per field, a string of
 * special characters, and an input filter built with a reference to this view model.
 */
package address

import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import net.dralafen.NetworkLiveData

class AddressViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData) {

    val firstLineError = MutableLiveData<String>()

    val secondLineError = MutableLiveData<String>()

    val cityError = MutableLiveData<String>()

    val postalCodeError = MutableLiveData<String>()

    val provinceError = MutableLiveData<String>()

    val specialCharacters = "(@#\$%&*()+={}[]|\\:;?><,/)*\\\""

    val inputFilter = AddressInputFilter(this)
}
