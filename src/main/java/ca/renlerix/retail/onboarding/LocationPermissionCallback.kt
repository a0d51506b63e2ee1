/*
 * Handles the answer to the location permission request launched by OnboardingFragment. It logs
 * the result, writes a preference, dispatches analytics events and then finishes onboarding with
 * the outcome.
 */
package ca.renlerix.retail.onboarding

import androidx.activity.result.ActivityResultCallback
import app.event.LocationDeniedEvent
import app.event.LocationGrantedEvent
import analytics.benefits.LocationPermissionEvent
import logging.AppLogger
import app.util2.DateFormatter

class LocationPermissionCallback(private val fragment: OnboardingFragment) :
    ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(permissions: Map<String, Boolean>) {
        // Any granted entry counts, so coarse-only access is treated as granted; an empty map
        // yields false.
        val isGranted = permissions.entries.any { it.value }
        AppLogger.d("Is location permission provided: $isGranted")

        // The preference is written as true for both outcomes.
        fragment.cttUserSettings.preferences.edit()
            .putBoolean("location_permission_status", true)
            .apply()
        //track permission result
        fragment.analyticsEventBus.dispatch(
            LocationPermissionEvent(if (isGranted) "granted" else "denied", DateFormatter.currentIsoTimestamp()
            )
        )

        // Track permission result
        if (isGranted) {
            fragment.analyticsEventBus.dispatch(LocationGrantedEvent())
        } else {
            fragment.analyticsEventBus.dispatch(LocationDeniedEvent())
        }

        // Runs last, after the analytics events, with the same granted flag they used.
        fragment.viewModel.completeOnboarding(isGranted)
    }
}
