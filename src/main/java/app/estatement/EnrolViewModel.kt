package app.estatement

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import app.estatement2.EStatementService
import app.injection.EmploymentInfoClient
import app.storage.ApplicationSettings
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import com.newrelic.agent.android.instrumentation.Instrumented
import livedata.ext.LiveDataCombiner.ChangeOnlyLiveData
import net.dralafen.NetworkLiveData

/**
 * State shared between the enrol screen and its callbacks. CardholderCallback fills cardholderData
 * and cardholderLoaded. EnrolStatusCallback sets either statementEnrolled or errorEvent, never
 * both for one failure.
 */
@Instrumented
class EnrolViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    /**
     * Network client for the employment info API.
     */
    val employmentInfoNetworkClient: EmploymentInfoClient,
    /**
     * Network client for the e-statement API.
     */
    val bankeStatementNetworkClient: EStatementService,
    val applicationSettings: ApplicationSettings
) : BaseViewModel(connectivityLiveData) {

    /**
     * Cardholder data from the Employment Info API
     */
    val cardholderData = MutableLiveData<RetrieveCardholderDto>()
    /**
     * Flag for whether or not the Cardholder Data has been loaded
     */
    val cardholderLoaded = MutableLiveData<Boolean>()
    /**
     * Flag for whether or not statements have been enrolled
     */
    val statementEnrolled = MutableLiveData<Boolean>()
    /**
     * Event raised when the enrolment call fails with error code 885 or 855
     */
    val errorEvent = ChangeOnlyLiveData<Any>()
    /**
     * Whether a request of the screen is running
     */
    val loadingState = MutableLiveData<Boolean>()
}
