/*
 * Callback handed to CustomTabsClient.newSession by the review screen; it overrides only
 * extraCallback, so other browser events keep CustomTabsCallback's default handling.
 */
package ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BrowserCallback : CustomTabsCallback() {
    override fun extraCallback(callbackName: String, args: Bundle?) {
        /* Extra callbacks from the browser are ignored */
    }
}
