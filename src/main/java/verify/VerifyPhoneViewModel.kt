package verify

import analytics.events.NotifyMeAlertEvents
import analytics2.AnalyticsEventBus
import androidx.lifecycle.MutableLiveData
import app.api.ApiError
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import app.di.providers.NotifyMeAlertService
import net.dralafen.NetworkLiveData

/**
 * The notify-me verify-phone page: on opening, the phone of the given type becomes the alert phone
 * (mobile/v1/notifyme/maintainAlertContacts), which sends it the verification text.
 */
class VerifyPhoneViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val notifyMeAlertService: NotifyMeAlertService
) : BaseViewModel(connectivityLiveData) {

    /** True while the phone is being saved. */
    val stateLiveData = MutableLiveData<Boolean>()
    /** The gateway's error code when the phone can't be saved. */
    val errorLiveData = MutableLiveData<Int>()
    /** True once the phone is the alert phone: the page's next step may go on. */
    val navigationLiveData = MutableLiveData<Boolean>()

    fun loadPhoneDetails(transientReferenceId: String, phoneType: String) {
        notifyMeAlertService.enrolCommunicationInfo(
            transientReferenceId,
            phoneType,
            CallbackFactory.combine(
                CallbackFactory.loadingCallback<String>(stateLiveData),
                object : ResultCallback<String> {
                    override fun onSuccess(data: String) {
                        navigationLiveData.postValue(true)
                    }

                    override fun onFailure(throwable: Throwable) {
                        errorLiveData.postValue((throwable as? ApiError)?.errorCode ?: 9999)
                    }
                }
            ) as CallbackFactory.CompositeCallback<String>
        )
    }

    fun trackEvent(eventName: String) {
        analyticsEventBus.dispatchToOthers(NotifyMeAlertEvents(eventName))
    }
}
