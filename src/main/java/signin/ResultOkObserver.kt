/*
 * Sets RESULT_OK on the host activity when onboarding reports true, without finishing it; null or
 * false changes nothing.
 */
package signin

import android.app.Activity
import androidx.lifecycle.Observer

class ResultOkObserver(private val fragment: BaseSignInFragment<*>) : Observer<Any?> {
    override fun onChanged(onboardingComplete: Any?) {
        if ((onboardingComplete as Boolean?) == true) {
            fragment.requireActivity().setResult(Activity.RESULT_OK)
        }
    }
}
