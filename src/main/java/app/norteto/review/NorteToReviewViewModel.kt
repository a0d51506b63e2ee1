package app.norteto.review

import androidx.lifecycle.L_2
import analytics2.AnalyticsEventBus
import app.di.account.ProfileEnrollmentRepository
import app.estatement.view.StatementView
import net.dralafen.NetworkLiveData
import app.connectivity.BaseViewModel

class NorteToReviewViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val norteToRepository: ProfileEnrollmentRepository,
    val userSettingsRepository: StatementView
    ) : BaseViewModel(connectivityLiveData) {

    /**
     * Set to true by ActivateProfileCallback: success on a completed activation request, error on
     * failure.
     */
    val successLiveData = L_2<Boolean>()
    val errorLiveData = L_2<Boolean>()

}
