/*
 * Mirrors a Boolean loading flag on the login screen. While loading, it blocks touches on the
 * whole activity window, shows the progress loader and disables the form. When loading ends, it
 * undoes each of these.
 */
package app.raldatec

import android.animation.LayoutTransition
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment

class LoadingStateObserver(private val fragment: NorteToCreateLoginFragment) : Observer<Any?> {

    override fun onChanged(isLoading: Any?) {
        val loading = isLoading as Boolean
        if (loading) {
            fragment.requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            // Setting layoutTransition to null drops the old transition. That is why the else
            // branch builds a new LayoutTransition and enables CHANGING instead of reusing one.
            fragment.binding.mainLayout.layoutTransition = null
            fragment.binding.progressLoader.visibility = View.VISIBLE
        } else {
            fragment.binding.progressLoader.visibility = View.GONE
            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            fragment.binding.mainLayout.layoutTransition = LayoutTransition()
            fragment.binding.mainLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
        // The same flag drives all three controls, so they are disabled and re-enabled together
        // with the touch block.
        val areFormFieldsEnabled = !loading
        fragment.binding.confirmPasswordInput.isEnabled = areFormFieldsEnabled
        fragment.binding.includePasswordInstruction.submitButton.isEnabled = areFormFieldsEnabled
        fragment.binding.passwordComponent.isEnabled = areFormFieldsEnabled
    }

}
