/*
 * When the watched view loses focus, posts a security-code error marker to the view model, judged
 * by the security-code field's text, and turns that field's cursor on.
 */
package norteto.addcard

import android.view.View
import androidx.lifecycle.MutableLiveData
import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment

internal class CardFocusChangeListener(private val fragment: NorteToAddCardInfoFragment) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, z: Boolean) {
        // Only a focus loss acts. A code of one or two characters counts as non-empty here and
        // clears the error, though validateSecurityCode still rejects it on the next check.
        if (!z) {
            fragment.binding.ctbBankEditSecurityCode.isCursorVisible = true
            val viewModel = fragment.viewModel as NorteToAddCardViewModel
            val shouldShowError = fragment.binding.ctbBankEditSecurityCode.text.toString()
            val mutableErrorMessage: MutableLiveData<String> = viewModel.errorMessage
            // An empty code posts the empty-code marker, which SecurityCodeEmptyObserver
            // turns into the visible error. Anything else clears it.
            if (shouldShowError.length == 0) {
                mutableErrorMessage.postValue(viewModel.securityCodeEmptyMessage)
            } else {
                mutableErrorMessage.postValue(viewModel.noErrorMessage)
            }
        }
    }
}
