package app.contactinfo

import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.api.ApiException
import app.api.CardServiceException
import app.bank.repository.BankAccountRepository
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import app.estatement2.EStatementService
import app.injection.EmploymentInfoClient
import app.prefs.AppPreferences
import auth.stepup.StepUpInitiator
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo
import com.newrelic.agent.android.instrumentation.Instrumented
import net.dralafen.NetworkLiveData

/**
 * The contact information hub: the cardholder's phones and addresses, then the account check and the e-mail that
 * statements go to, and the step-up that an edit needs.
 */
@Instrumented
class ContactInfoViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val cardholderRepository: EmploymentInfoClient,
    val l2StepUpNetworkClient: StepUpInitiator,
    val repository: BankAccountRepository,
    val eStatementService: EStatementService,
    val preferences: AppPreferences,
) : BaseViewModel(connectivityLiveData) {
    val cardholderData = MutableLiveData<RetrieveCardholderDto>()
    /** True when the cardholder look-up failed. */
    val cardholderLoaded = MutableLiveData<Boolean>()
    /** A reload after an update: true once reloaded, false when it failed. */
    val cardholderLoading = MutableLiveData<Boolean>()
    /** The account look-up that follows the cardholder's: true when it answered. */
    val eStatementLoading = MutableLiveData<Boolean>()
    /** The e-mail address of the account's communication profile. */
    val eStatementNumber = MutableLiveData<String>()
    val eStatementEnrolFailed = MutableLiveData<Boolean>()
    /** The step-up result: true lets the chosen edit screen open. */
    val stepUpFailed = MutableLiveData<Boolean>()
    val stepUpErrorCode = MutableLiveData<Int>()
    /** True when the bank session has expired and the user must sign in again. */
    val stepUpState = MutableLiveData<Boolean>()

    /** Reloads the cardholder after one of its details was updated. */
    fun loadCardholder(transientReference: String) {
        cardholderRepository.retrieveCardholder(transientReference, CallbackFactory.combine(
            CallbackFactory.loadingCallback<Any>(loading), object : ResultCallback<RetrieveCardholderDto> {
                override fun onSuccess(value: RetrieveCardholderDto) {
                    cardholderData.postValue(value)
                    cardholderLoading.postValue(true)
                }

                override fun onFailure(e: Throwable) {
                    cardholderLoading.postValue(false)
                }
            }) as CallbackFactory.CompositeCallback<RetrieveCardholderDto>)
    }

    /** Loads the communication profile; its e-mail goes to eStatementNumber. */
    fun submitReferenceId(transientReference: String) {
        eStatementService.retrieveCommProfile(transientReference, CallbackFactory.combine(
            CallbackFactory.loadingCallback<Any>(loading), object : ResultCallback<EStatementEnrolInfo> {
                override fun onSuccess(value: EStatementEnrolInfo) {
                    eStatementNumber.postValue(value.destinationEmail)
                }

                override fun onFailure(e: Throwable) {
                    eStatementEnrolFailed.postValue(true)
                }
            }))
    }

    fun requestStepUp() {
        l2StepUpNetworkClient.initiateStepUp(CallbackFactory.combine(object : ResultCallback<String> {
            override fun onSuccess(value: String) {
                stepUpFailed.postValue(true)
            }

            override fun onFailure(e: Throwable) {
                stepUpFailed.postValue(false)
                val code = when (e) {
                    is ApiException -> e.errorCode
                    is CardServiceException -> e.errorCode
                    else -> 0
                }
                if (code == 885 || code == 855) stepUpState.postValue(true) else stepUpErrorCode.postValue(code)
            }
        }) as CallbackFactory.CompositeCallback<String>)
    }
}
