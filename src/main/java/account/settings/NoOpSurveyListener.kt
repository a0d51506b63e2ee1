package account.settings

import com.medallia.digital.mobilesdk.Q_2
import com.medallia.digital.mobilesdk.X_2

/**
 * Both callbacks have empty bodies, so neither one has any effect.
 */
class NoOpSurveyListener : X_2 {
    override fun a(error: Q_2?) {}
    override fun b() {}
}
