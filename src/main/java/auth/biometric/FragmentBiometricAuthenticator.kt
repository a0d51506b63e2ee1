/*
 * Runs fingerprint authentication through FingerprintHelper while showing a PromptDialogFragment,
 * found or added under its canonical class name as tag. authenticate first cancels any earlier
 * run. It then sets the callback and a new CancellationHolder, finds or shows the dialog, attaches
 * the shared DismissNotifier, and starts the scan with a callback tied to the dialog's handler.
 * cancel undoes each step: it cancels the holder, detaches the notifier, dismisses the dialog and
 * clears the callback, so a later dismissal reaches no one.
 */
package auth.biometric

import android.annotation.SuppressLint
import android.os.Bundle
import app.sdk.CancellationHolder
import ca.renlerix.app.TriangleApplication
import ca.renlerix.retail.biometric.PromptInfo
import ca.renlerix.retail.biometric.R
import fingerprint.FingerprintHelper

@SuppressLint("RestrictedApi")
class FragmentBiometricAuthenticator(
    context: TriangleApplication,
    val fragmentManager: androidx.fragment.app.FragmentManager,
    info: PromptInfo
) : BiometricAuthenticator(info) {

    private val title = context.getString(R.string.fingerprint_title)

    private val notifier: DismissNotifier = DismissNotifier(this)

    var callback: AuthenticationCallback? = null

    private val fingerprintProvider = FingerprintHelper(context)

    private var cancellationHolder: CancellationHolder? = null
    private var cancelled: Boolean = false

    override fun authenticate(callback: AuthenticationCallback) {
        cancel()

        this.callback = callback
        this.cancellationHolder = CancellationHolder()
        this.cancelled = false

        // Reusing a dialog already under the tag avoids stacking a second one. A new dialog gets
        // PromptInfo in its arguments under prompt_info, which its onViewCreated reads back.
        val dialog: PromptDialogFragment =
            (fragmentManager.findFragmentByTag(PromptDialogFragment::class.java.canonicalName) as PromptDialogFragment?
                ?: run {
                    val instance = PromptDialogFragment()

                    val dialogArgs = Bundle().apply {
                        putParcelable(
                            "prompt_info",
                            promptInfo
                        )
                    }
                    instance.arguments = dialogArgs
                    instance.show(fragmentManager, PromptDialogFragment::class.java.canonicalName)
                    instance
                })

        dialog.notifier = notifier
        val cancellationSignal = cancellationHolder?.getSignal()
        fingerprintProvider.authenticate(
            callback = FingerprintCallback(dialog.handler, callback), cancellationSignal
        )
    }

    override fun cancel() {
        cancellationHolder?.run {
            cancelled = true
            cancel()
            cancellationHolder = null
        }

        val dialogFragment =
            (fragmentManager.findFragmentByTag(PromptDialogFragment::class.java.canonicalName) as PromptDialogFragment?)

        dialogFragment?.run {
            // The notifier is detached before dismissing, so a late cancel of the dialog cannot
            // report a dismissal for this finished run.
            notifier = null
            dismissAllowingStateLoss()
        }

        callback = null
    }

    inner class FingerprintCallback(
        private val handler: PromptDialogFragment.DialogHandler,
        private val callback: AuthenticationCallback
    ) :
        FingerprintHelper.FingerprintCallbackBase()
}
