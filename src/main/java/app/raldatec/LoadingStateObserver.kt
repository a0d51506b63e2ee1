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
            // While loading, the window ignores all touches and the form fields are disabled.
            fragment.requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
            // Removed before the loading view is shown, so the visibility change is not animated.
            fragment.binding.contentLayout.layoutTransition = null
            fragment.binding.loadingView.visibility = View.VISIBLE
        } else {
            fragment.binding.loadingView.visibility = View.GONE
            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            // A fresh transition is restored with CHANGING enabled once loading ends.
            fragment.binding.contentLayout.layoutTransition = LayoutTransition()
            fragment.binding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        }
        val areFormFieldsEnabled = !loading
        fragment.binding.ctbNorteToUsernameEdit.isEnabled = areFormFieldsEnabled
        fragment.binding.continueButton.isEnabled = areFormFieldsEnabled
        fragment.binding.passwordInput.isEnabled = areFormFieldsEnabled
    }

}
