/*
 * Opens the biometric prompt as a child fragment of the sign-in screen when the view model emits a
 * Boolean. The prompt gets its text through a Parcelable in its arguments and reports back through
 * the screen's biometricCallback.
 */
package signin

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import ca.renlerix.retail.biometric.PromptInfo
import auth.biometric.BiometricPromptFragment
import androidx.lifecycle.Observer

class BiometricPromptObserver(private val fragment: BaseSignInFragment<*>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val biometricPromptConfig = value as Boolean
        // A null value throws at the cast above. False, or a sign-in that runs automatically,
        // shows nothing.
        if (biometricPromptConfig && !fragment.args.isSignInAutomatically) {
            val title = fragment.getString(R.string.loyalty_biometric_sign_in_prompt_title)
            val negativeButtonText = fragment.getString(R.string.loyalty_biometric_sign_in_prompt_negative_button_text)
            val promptInfo = PromptInfo(
                title, null,
                negativeButtonText,
                fragment.getString(R.string.loyalty_biometric_sign_in_prompt_positive_button_text)
            )
            val bundle = Bundle()
            bundle.putParcelable("prompt_info", promptInfo)
            val promptFragment = BiometricPromptFragment()
            // The screen's reference and the callback are set before the add, so both are in place
            // when the prompt fragment starts.
            fragment.biometricFragment = promptFragment
            promptFragment.setArguments(bundle)
            promptFragment.callback = fragment.biometricCallback
            val fragmentManager: FragmentManager = fragment.childFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.add(promptFragment, BiometricPromptFragment::class.java.canonicalName)
            // Commits even after the screen's state is saved, in which case the prompt can be lost
            // on restore.
            transaction.commitAllowingStateLoss()
        }
    }
}
