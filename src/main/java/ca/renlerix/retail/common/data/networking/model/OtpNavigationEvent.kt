/*
 * Events that start the OTP flow with its data or mark the flow finished.
 */
package ca.renlerix.retail.common.data.networking.model

sealed class OtpNavigationEvent {

    data class OtpNavigationStarted(val otpData: OtpData) : OtpNavigationEvent()

    data object OtpNavigationCompleted : OtpNavigationEvent()
}
