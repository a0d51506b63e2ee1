/*
 * Feedback form result callback that ignores both success and error outcomes.
 */
package account.settings

import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback

class NoOpSurveyListener : MDResultCallback {
    override fun onError(error: MDExternalError?) {}
    override fun onSuccess() {}
}
