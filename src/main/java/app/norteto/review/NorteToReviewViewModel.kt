/*
 * Holds the review step's dependencies and two result flags. ActivateProfileCallback sets
 * successLiveData or errorLiveData to true with postValue, which can be called off the main
 * thread.
 */
package app.norteto.review

import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsEventBus
import app.di.account.ProfileEnrollmentRepository
import app.estatement.view.StatementView
import net.dralafen.NetworkLiveData
import app.connectivity.BaseViewModel

class NorteToReviewViewModel(
    connectivityLiveData: NetworkLiveData,
    @JvmField val analyticsEventBus: AnalyticsEventBus,
    val norteToRepository: ProfileEnrollmentRepository,
    val userSettingsRepository: StatementView
    ) : BaseViewModel(connectivityLiveData) {

    val successLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()

}
