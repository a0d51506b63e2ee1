/*
 * Outcome passed to OtpMutex.unlock: verification either succeeded or was cancelled.
 */
package ca.renlerix.retail.common.data.networking.model

internal sealed class OtpVerificationState {
    data object OtpVerificationSuccess : OtpVerificationState()
    data object OtpVerificationCancelled : OtpVerificationState()
}
