package app.raldatec

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import app.di.account.ProfileEnrollmentRepository
import ca.renlerix.retail.common.GenericErrorLayoutColor
import net.dralafen.NetworkLiveData

/**
 * The create-login step: the username's check and the outcome of mobile/v1/enroll/captureCredentials, which
 * CaptureCredentialsCallback posts (the request's progress goes to loading).
 */
class CreateLoginViewModel(
    connectivityLiveData: NetworkLiveData,
    val analyticsEventBus: AnalyticsEventBus,
    val repository: ProfileEnrollmentRepository
) : BaseViewModel(connectivityLiveData) {

    /** True once the credentials are captured. */
    val loginResult = MutableLiveData<Boolean>()
    /** The gateway's error code when capturing fails (40901: the username is taken). */
    val errorMessageId = MutableLiveData<Int?>()
    /** True when capturing fails without a gateway error code. */
    val createLoginFailed = MutableLiveData<Boolean>()
    /** usernameEmptyMessage when the username field is left empty, else emptyText. */
    val validationMessage = MutableLiveData<String>()
    /** Whether the password meets every rule of the password component. */
    var passwordMatches = false

    val usernameEmptyMessage = "usernameEmpty"
    val emptyText = ""

    /** The username must not be empty; its error shows under the field until it is filled. */
    fun validatePassword(usernameEdit: EditText, errorLayout: GenericErrorLayoutColor, context: Context): Boolean {
        if (usernameEdit.text.toString().isEmpty()) {
            showFieldError(false, context.getString(2132018667), usernameEdit, errorLayout)
            return false
        }
        showFieldError(true, emptyText, usernameEdit, errorLayout)
        return true
    }

    companion object {
        /** Shows the message under the field when it isn't valid, hides it when it is. */
        @JvmStatic
        fun showFieldError(valid: Boolean, message: String, field: EditText, errorLayout: GenericErrorLayoutColor) {
            errorLayout.setError(message)
            errorLayout.visibility = if (valid) View.GONE else View.VISIBLE
            field.isActivated = !valid
        }
    }
}
