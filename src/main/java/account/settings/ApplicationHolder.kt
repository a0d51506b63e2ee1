package account.settings

import android.app.Application
import com.medallia.digital.mobilesdk.MedalliaDigital

/**
 * Holds one Application instance, exposed as application.
 */
class ApplicationHolder(val application: Application) {

    /** Starts the feedback SDK for this application with the given API token. */
    fun launch(token: String) {
        MedalliaDigital.init(application, token, null)
    }
}
