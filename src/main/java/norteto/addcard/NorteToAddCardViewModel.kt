/*
 * Holds the add-card step's state as LiveData: the device-profiling session id, the initiate and
 * validate-card results, API error codes, a security-code error marker and a loading flag. The
 * callback classes in this package post into these values from network results. The fragment's
 * listeners call validateSecurityCode, which both judges the code and sets its error look through
 * setSecurityCodeError.
 */
package norteto.addcard

import android.view.View
import analytics2.AnalyticsEventBus
import app.di.account.ProfileEnrollmentRepository
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import ca.renlerix.bank.createdigitalprofile.R
import ca.renlerix.bank.norteto_repository.model.InitiateProfileDto
import ca.renlerix.bank.norteto_repository.model.ValidateCardResponseDto
import ca.renlerix.retail.common.GenericErrorLayoutColor
import ca.renlerix.retail.common.widget.CttTextInputEditText
import edit_email_address.helpers.TextInputUtil
import net.dralafen.NetworkLiveData
import livedata.ext.SingleLiveEvent
import app.connectivity.BaseViewModel
import app.callbacks.ResultCallback

class NorteToAddCardViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val norteToRepository: ProfileEnrollmentRepository
) : BaseViewModel(connectivityLiveData) {
    /**
     * tmxSessionId below is this same object, and TmxSessionCallback posts the profiling result
     * here.
     */
    public val _tmxSessionId: MutableLiveData<String> = MutableLiveData<String>()

    /**
     * ValidateCardCallback posts API error codes here through CardActivationErrorHandler.
     */
    public val errorCode: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * CardFocusChangeListener posts securityCodeEmptyMessage or noErrorMessage here, and
     * SecurityCodeEmptyObserver shows the error only for the first.
     */
    public val errorMessage: MutableLiveData<String> = MutableLiveData<String>()
    public val initiateProfileResult: MutableLiveData<InitiateProfileDto> = MutableLiveData<InitiateProfileDto>()
    public val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    public val noErrorMessage: String = ""

    /**
     * A marker compared by string value; the error text the user sees comes from
     * R.string.security_code_empty.
     */
    public val securityCodeEmptyMessage: String = "security_code_empty"
    public val tmxSessionId: MutableLiveData<String> = _tmxSessionId
    /** Handed out once: the card step's view, made again on a return from the PIN step, doesn't navigate with it again. */
    public val validateCardResult: MutableLiveData<ValidateCardResponseDto> = SingleLiveEvent<ValidateCardResponseDto>()

    /** Profiles the device; the session id it gets starts the enrolment (InitiateProfileObserver). */
    @Suppress("UNCHECKED_CAST")
    fun initiateTmxSession() {
        norteToRepository.bankAccountRepository.profiler.profileDevice(TmxSessionCallback(this) as ResultCallback<String>)
    }

    public fun validateSecurityCode(
        textInputEditText: CttTextInputEditText,
        cttGenericErrorLayout: GenericErrorLayoutColor,
        fragmentActivity: FragmentActivity
    ): Boolean {
        // An empty field and a too-short code give the same empty-code error: "12" returns false,
        // while "123" returns true and clears the error. No upper length is checked here.
        if (TextInputUtil.isEmpty(textInputEditText)) {
            setSecurityCodeError(
                false,
                fragmentActivity.getString(R.string.security_code_empty),
                textInputEditText,
                cttGenericErrorLayout
            )
            return false
        } else if (textInputEditText.text?.length!! < 3) {
            setSecurityCodeError(
                false,
                fragmentActivity.getString(R.string.security_code_empty),
                textInputEditText,
                cttGenericErrorLayout
            )
            return false
        } else {
            setSecurityCodeError(
                true,
                noErrorMessage,
                textInputEditText,
                cttGenericErrorLayout
            )
            return true
        }
    }

    companion object {
        @JvmStatic
        fun setSecurityCodeError(
            z: Boolean,
            input: String,
            cttTextInputEditText: CttTextInputEditText,
            genericErrorLayoutColor: GenericErrorLayoutColor
        ) {
            // z true marks the input valid: it picks the first background and hides the error
            // layout. False picks the other background and shows the layout, with input set as the
            // error text in both cases.
            cttTextInputEditText.setBackgroundResource(
                if (z) 2131231550 else 2131231549
            )
            genericErrorLayoutColor.visibility = if (z) View.GONE else View.VISIBLE
            genericErrorLayoutColor.setError(input)
        }
    }
}
