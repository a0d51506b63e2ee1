/*
 * A clickable, underlined text span that opens the coupon site through the fragment. It opens the
 * English page when the view model's language or its locale equals "en", ignoring case, and the
 * French page otherwise.
 */
package triangle.select.viewmodel

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ca.renlerix.retail.talratro.register_customer.TalraTroRegisterCustomerFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CouponLinkSpan(private val fragment: TalraTroRegisterCustomerFragment): ClickableSpan() {
    override fun onClick(textView: View) {
        if(fragment.viewModel.getLanguage().equals("en", ignoreCase = true) || fragment.viewModel.getLocale().equals("en", ignoreCase = true)){
            fragment.openUrl("https://www.store-three.example/en_ca/")
        } else {
            fragment.openUrl("https://www.store-three.example/fr_ca")
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call applies the paint's link colour before the underline is set.
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
