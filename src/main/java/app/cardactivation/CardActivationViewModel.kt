/*
 * Shared state for the activation callback chain. It holds the repository, analytics bus and
 * preferences that each step uses, plus the LiveData the callbacks post to for the activation
 * result, per-step error codes and a generic error flag.
 */
package app.cardactivation

import androidx.lifecycle.MutableLiveData
import app.prefs.AppPreferences
import app.connectivity.BaseViewModel
import cardactivation.CardActivationRepository
import ca.renlerix.bank.cardactivation_repository.model.ActivateCardResponseDto
import net.dralafen.NetworkLiveData
import analytics2.AnalyticsEventBus

class CardActivationViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val cardActivationRepository: CardActivationRepository,
    val userSettings: AppPreferences
) : BaseViewModel(connectivityLiveData) {
    val activateCardResult = MutableLiveData<ActivateCardResponseDto>()
    val cvcErrorMessage = MutableLiveData<Int>()
    val pinErrorMessage = MutableLiveData<Int>()
    val cardErrorMessage = MutableLiveData<Int>()
    /**
     * Set to true for failures that are not ApiError, and to false after an ApiError has been
     * mapped to a message.
     */
    val genericErrorFlag = MutableLiveData<Boolean>()
}
