/*
 * Holds the onboarding page index and flags, all starting at page zero or false.
 */
package ca.renlerix.retail.onboarding

data class OnboardingUiState(
    val currentPage: Int = 0,
    val shouldRequestNotificationPermission: Boolean = false,
    val shouldRequestLocationPermission: Boolean = false,
    val isOnboardingComplete: Boolean = false,
    val hasNavigatedToTerms: Boolean = false,
)
