/*
 * Switches the add-card screen between loading and idle. True shows the progress view, makes the
 * window ignore touches and removes the consent layout's transition; false hides the progress
 * view, restores touches and installs a new transition. In both cases the card-number and
 * security-code inputs are enabled exactly when not loading.
 */
package norteto.addcard

import android.animation.LayoutTransition
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Observer
import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment

class LoadingStateObserver(private val fragment: NorteToAddCardInfoFragment) :
    Observer<Boolean> {
    override fun onChanged(loading: Boolean) {
        if (loading) {
            // Block touches while loading
            fragment.requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            fragment.binding.consentLayout.layoutTransition = null
            fragment.binding.progressView.visibility = View.VISIBLE
        } else {
            fragment.binding.progressView.visibility = View.GONE
            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            // A new LayoutTransition is needed because the loading branch set it to null.
            fragment.binding.consentLayout.layoutTransition = LayoutTransition()
            fragment.binding.consentLayout.layoutTransition.enableTransitionType(4)
        }
        val inputsEnabled = !loading
        fragment.binding.cardNumberLayout.isEnabled = inputsEnabled
        fragment.binding.ctbBankEditSecurityCode.isEnabled = inputsEnabled
    }
}
