/*
 * Handles the answer to the notification permission request. It dispatches granted or denied
 * analytics, records the status in settings and then moves the onboarding pager forward.
 */
package ca.renlerix.retail.onboarding

import androidx.activity.result.ActivityResultCallback
import app.event.PermissionPushDeniedEvent
import app.event.PermissionPushGrantedEvent
import logging.AppLogger
import app.push.PushNotificationPermissionEvent
import app.util2.DateFormatter

class NotificationPermissionCallback(private val fragment: OnboardingFragment) :
    ActivityResultCallback<Boolean> {

    override fun onActivityResult(isGranted: Boolean) {
        // Track permission result
        if (isGranted) {
            fragment.analyticsEventBus.dispatch(PermissionPushGrantedEvent())
        } else {
            fragment.analyticsEventBus.dispatch(PermissionPushDeniedEvent())
        }
        AppLogger.d("Is notification permission provided: $isGranted")
        // Set to true whatever the answer, as on the already-granted and pre-Tiramisu paths in
        // OnboardingStateHandler.
        fragment.cttUserSettings.setNotificationPermissionStatus(true)

        // Track permission result with its status
        fragment.analyticsEventBus.dispatch(
            PushNotificationPermissionEvent(if (isGranted) "granted" else "denied", DateFormatter.currentIsoTimestamp()
            )
        )

        // push is done move to next
        fragment.viewModel.goToNextPage()

    }

}
