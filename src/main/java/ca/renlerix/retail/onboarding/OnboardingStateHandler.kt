/*
 * Turns onboarding UI state into side effects: permission prompts, settings writes, analytics and
 * navigation. Three independent checks run on each emission, and each handled request flag is
 * cleared by copying the view model's current state, so a later emission does not repeat the
 * prompt. Notifications are prompted only on API 33 and above when not already granted; otherwise
 * the pager advances at once. Location goes straight to completeOnboarding when fine or coarse
 * access is already held, and otherwise waits for the launcher's callback. Completion triggers one
 * navigation to the terms screen.
 */
package ca.renlerix.retail.onboarding

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.navigation.ActionOnlyNavDirections
import ca.renlerix.retail.analytics.event.dratabex.OnboardingEvent
import analytics.benefits.LocationPermissionEvent
import logging.AppLogger
import app.push.PushNotificationPermissionEvent
import app.util2.DateFormatter

class OnboardingStateHandler(private val fragment: OnboardingFragment) :
    Function1<OnboardingUiState, Unit> {

    override fun invoke(state: OnboardingUiState) {
        // Handle notification permission request
        if (state.shouldRequestNotificationPermission) {
            val viewModel = fragment.viewModel
            // Track push prompt
            viewModel.analyticsEventBus.dispatch(OnboardingEvent(onboardingStep = "onboarding_push_request_new"))
            
            // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu); older
            // versions need no prompt and take the else branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val isAlreadyGranted = ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED

                if (isAlreadyGranted) {
                    AppLogger.d("Notification permission is already granted")
                    fragment.cttUserSettings.setNotificationPermissionStatus(true)
                    // Track permission result - already granted
                    fragment.analyticsEventBus.dispatch(
                        PushNotificationPermissionEvent("granted", DateFormatter.currentIsoTimestamp()
                        )
                    )
                    fragment.viewModel.goToNextPage()
                } else {
                    // Stored as false before the prompt; NotificationPermissionCallback sets it to
                    // true once the user answers.
                    fragment.cttUserSettings.setNotificationPermissionStatus(false)
                    fragment.notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            } else {
                fragment.cttUserSettings.setNotificationPermissionStatus(true)
                // Track permission result - granted (pre-Tiramisu)
                fragment.analyticsEventBus.dispatch(
                    PushNotificationPermissionEvent("granted", DateFormatter.currentIsoTimestamp()
                    )
                )
                fragment.viewModel.goToNextPage()
            }
            // Cleared from value rather than from state, so any change goToNextPage made is kept.
            // Setting value runs this observer again, and it then finds the flag false. If value
            // is null, the result is null too.
            viewModel.onboardingUiState.value =
                viewModel.onboardingUiState.value?.copy(shouldRequestNotificationPermission = false)
        }

        // Handle location permission request
        if (state.shouldRequestLocationPermission) {
            val viewModel = fragment.viewModel
            // Track permission prompt for location
            viewModel.analyticsEventBus.dispatch(OnboardingEvent(onboardingStep = "onboarding_location_request_new"))
            
            // Holding either fine or coarse access counts as granted, the same any-entry rule
            // LocationPermissionCallback uses.
            val isGranted = ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            if (isGranted) {
                AppLogger.d("Location permission is already granted")

                fragment.cttUserSettings.preferences.edit()
                    .putBoolean("location_permission_status", true)
                    .apply()
                // Track permission result - already granted
                fragment.analyticsEventBus.dispatch(
                    LocationPermissionEvent("granted", DateFormatter.currentIsoTimestamp()
                    )
                )

                fragment.viewModel.completeOnboarding(true)
            } else {
               // Both permissions are requested together; LocationPermissionCallback receives the
               // per-permission map and completes onboarding.
               fragment.locationPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                )
            }
            // Cleared the same way as the notification flag, right after the launch call and
            // before the user answers.
            viewModel.onboardingUiState.value =
                viewModel.onboardingUiState.value?.copy(shouldRequestLocationPermission = false)
        }

        // Handle navigation to terms and conditions
        if (state.isOnboardingComplete && !state.hasNavigatedToTerms) {
            // hasNavigatedToTerms makes navigate run once even when a completed state is delivered
            // again, for example when LiveData replays its latest value to a recreated view.
            AppLogger.d("Onboarding completed, navigating to Terms and Conditions")

            fragment.navController.navigate(ActionOnlyNavDirections(R.id.action_onboardingFragment_to_tcFragment))
            fragment.viewModel.onboardingUiState.value =
                fragment.viewModel.onboardingUiState.value?.copy(hasNavigatedToTerms = true)
        }
    }
}
