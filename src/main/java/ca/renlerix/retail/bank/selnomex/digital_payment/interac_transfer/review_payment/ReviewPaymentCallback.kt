/*
 * Supplies the Custom Tabs session callback for the review screen; every extra callback the
 * browser sends is accepted and ignored.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ReviewPaymentCallback: CustomTabsCallback() {

    override fun extraCallback(callbackName: String, args: Bundle?) {
        // Extra callbacks from the browser are ignored
    }
}
