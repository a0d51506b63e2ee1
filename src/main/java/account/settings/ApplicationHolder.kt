package account.settings

import android.app.Application
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital

/**
 * Holds one Application instance, exposed as application.
 */
class ApplicationHolder(val application: Application) {

    /** Starts the feedback SDK for this application with the given API token. */
    fun launch(token: String) {
        MedalliaDigital.init(application, token, null)
    }

    /** Shows the feedback form [formId]; [callback] hears whether it opened. */
    fun showForm(formId: String, callback: MDResultCallback) {
        MedalliaDigital.showForm(formId, callback)
    }

    /** Hands the user's attributes to the feedback SDK; null sends none. */
    fun setUserParameters(parameters: Map<String, Any>?) {
        if (parameters != null) MedalliaDigital.setCustomParameters(parameters)
    }
}
