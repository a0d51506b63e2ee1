/*
 * Drives the platform BiometricPrompt, which is built once at construction from PromptInfo, with
 * the negative button wired to a DismissClickListener. Each authenticate call cancels any earlier
 * run, makes a fresh CancellationSignal and sends prompt events through PromptCallback to the
 * caller's callback. PromptCallback turns a user cancel into onDialogDismissed(false), other
 * errors into onAuthenticationError, and success into an empty AuthenticationResult.
 */
package auth.biometric

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import app.concurrent2.MainThreadExecutor
import ca.renlerix.app.TriangleApplication
import ca.renlerix.retail.biometric.PromptInfo

@Suppress("DEPRECATION")
class BiometricPromptAuthenticator(
    context: TriangleApplication,
    info: PromptInfo,
    internal val executor: MainThreadExecutor
) : BiometricAuthenticator(info) {

    private val prompt: BiometricPrompt
    private var cancellationSignal: CancellationSignal? = null
    @JvmField internal var callback: AuthenticationCallback? = null

    init {
        val cancelListener = DismissClickListener(this)
        prompt = BiometricBuilderHelper.createBuilder(context)
            .setTitle(info.title)
            .setNegativeButton(info.negativeButtonText, executor, cancelListener)
            .also { builder ->
                info.description?.let { TextClassificationHelper.setDescription(builder, it) }
                info.subtitle?.let { BiometricSubtitleHelper.setSubtitle(builder, it) }
            }
            .build()
    }

    override fun authenticate(callback: AuthenticationCallback) {
        // Cancelling first stops a run that is still going before its signal is replaced, so only
        // one signal is live at a time.
        cancel()
        this.cancellationSignal = CancellationSignal()
        this.callback = callback

        val promptCallback = PromptCallback(callback)
        prompt.authenticate(cancellationSignal!!, executor, promptCallback)
    }

    override fun cancel() {
        cancellationSignal?.apply {
            cancel()
            cancellationSignal = null
        }
    }

    class PromptCallback(private val callback: AuthenticationCallback) :
        BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED) {
                callback.onDialogDismissed(false)
            } else {
                callback.onAuthenticationError(errorCode, errString)
            }
        }

        override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) = Unit

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            result.cryptoObject?.let {
                if (it.cipher != null) {
                    it.cipher
                } else if (it.signature != null) {
                    it.signature
                } else if (it.mac != null) {
                    it.mac
                }
            }

            // The result passed on carries nothing from the platform result, so callers only learn
            // that authentication passed.
            val authenticationResult = AuthenticationResult()
            callback.onAuthenticationSucceeded(authenticationResult)
        }

        /**
         * Single failed attempts are not passed on; only errors, cancels and success reach the
         * caller.
         */
        override fun onAuthenticationFailed() {
        }

    }

    class BiometricResult

}
