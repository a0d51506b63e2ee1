/*
 * Sends the member's e-mail notification choice to the account API and reports the outcome through
 * two live events. enableNotifications builds the request from the current app language and the
 * flag. On success it refreshes the stored settings and posts the flag to notificationsEnabled; on
 * failure it posts the same flag to requestFailed. The base class's loading state is driven by a
 * loading callback combined with the result callback.
 */
package subscription

import account.api.AccountApiClient
import account.dto.PreferencesDto
import analytics2.AnalyticsEventBus
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import app.connectivity.BaseViewModel
import app.estatement.view.LocaleHelper
import app.estatement.view.StatementView
import com.newrelic.agent.android.instrumentation.Instrumented
import livedata.ext.SingleLiveEvent
import logging.AppLogger
import net.dralafen.NetworkLiveData
import responses.EmptyResponse

@Instrumented
class NotificationSettingsViewModel(
    connectivityliveData: NetworkLiveData,
    private val userSettingsRepository: StatementView,
    private val appSettings: LocaleHelper,
    private val accountNetworkClient: AccountApiClient,
    val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityliveData) {

    private val notificationsEnabled = SingleLiveEvent<Boolean>()
    /**
     * Exposes the same SingleLiveEvent instance as notificationsEnabled, not a separate read-only
     * view of it.
     */
    val notificationsEnabledLiveData: SingleLiveEvent<Boolean> = notificationsEnabled
    val requestFailed = SingleLiveEvent<Boolean>()

    /** Skip: no e-mails is kept as the member's choice on the device; nothing is sent. */
    fun cachePreferences() = userSettingsRepository.setChecked(false)

    /**
     * Always requests that notifications be enabled.
     */
    fun submitPreferences() = enableNotifications(true)

    fun enableNotifications(enableNotification: Boolean) {
        val preferencesDto = PreferencesDto(appSettings.getLanguage(), enableNotification)

        accountNetworkClient.updatePreferences(
            preferencesDto,
            CallbackFactory.combine(
                object : ResultCallback<EmptyResponse> {
                    override fun onSuccess(data: EmptyResponse) {
                        userSettingsRepository.refresh()
                        notificationsEnabled.postValue(enableNotification)
                    }

                    override fun onFailure(throwable: Throwable) {
                        requestFailed.postValue(enableNotification)
                        AppLogger.e(throwable.message, "Failed to enable the notification")
                    }
                },
                CallbackFactory.loadingCallback<Any>(loading)
            ) as ResultCallback<EmptyResponse>
        )
    }
}
