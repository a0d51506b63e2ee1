/*
 * Holds the step-up screen's LiveData and the validation of the code field. The callbacks post
 * network outcomes into these LiveData and the observers react to them, while listeners call
 * validateInput, which decides from emptiness alone and styles the field through showErrorState.
 * That styling method sits in the companion, so observers can call it without the view model
 * instance.
 */
package bank.stepup

import ca.renlerix.app.R
import analytics.events.StepUpAuthEvents
import analytics2.AnalyticsEventBus
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.connectivity.BaseViewModel
import auth.stepup.StepUpInitiator
import ca.renlerix.retail.common.widget.CttTextInputEditText
import ca.renlerix.retail.common.widget.GenericInlineErrorLayout
import edit_email_address.helpers.TextInputUtil
import net.dralafen.NetworkLiveData

class StepUpAuthViewModel(
    private val analyticsEventBus: AnalyticsEventBus,
    connectivityLiveData: NetworkLiveData,
    @JvmField val l2StepUpNetworkClient: StepUpInitiator,
) : BaseViewModel(connectivityLiveData) {
    /**
     * This is a marker compared by equality in CodeErrorObserver and is never shown; changing it
     * only has to keep the two sides the same.
     */
    val emptyCodeKey = "security_code_empty"
    val emptyErrorMessage = ""
    val codeErrorMessage = MutableLiveData<String>()
    /**
     * The callbacks post 0 here for failures that are not StepUpError.
     */
    val validateErrorCode = MutableLiveData<Int>()
    val validateSuccess = MutableLiveData<Boolean>()
    val resendSuccess = MutableLiveData<Boolean>()
    val resendErrorCode = MutableLiveData<Int>()

    fun trackEvent(event: String) {
        // Events go to the bus through dispatchToOthers, wrapped in StepUpAuthEvents.
        analyticsEventBus.dispatchToOthers(StepUpAuthEvents(event))
    }

    fun validateInput(
        editVerificationCode: CttTextInputEditText,
        verificationCodeGenericError: GenericInlineErrorLayout,
        activity: FragmentActivity,
    ): Boolean {
        // A field counted as empty by TextInputUtil shows the empty-code message and returns
        // false, which stops SubmitClickListener before any request is sent.
        if (TextInputUtil.isEmpty(editVerificationCode)) {
            val error = activity.getString(R.string.security_code_empty)
            showErrorState(
                valid = false,
                error,
                editVerificationCode,
                verificationCodeGenericError,
            )
            return false
        } else {
            showErrorState(
                valid = true,
                input = emptyErrorMessage,
                editVerificationCode,
                verificationCodeGenericError,
            )
            return true
        }
    }

    companion object {
        /**
         * With valid set to true, the field gets the accent background and the error layout is
         * hidden, but setError still receives input; passing emptyErrorMessage clears the old
         * text.
         */
        fun showErrorState(
            valid: Boolean,
            input: String,
            editVerificationCode: CttTextInputEditText,
            verificationCodeGenericError: GenericInlineErrorLayout,
        ) {
            editVerificationCode.setBackgroundResource(
                if (valid) {
                    ca.renlerix.retail.common.utils.R.drawable.selector_cttext_input_accent
                } else {
                    ca.renlerix.retail.common.utils.R.drawable.selector_cttext_input_error
                },
            )
            verificationCodeGenericError.visibility =
                if (valid) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            // The text is set after the visibility change, so on the invalid path the layout shows
            // the new message.
            verificationCodeGenericError.setError(input)
        }
    }
}
