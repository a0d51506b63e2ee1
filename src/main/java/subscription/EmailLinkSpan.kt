/*
 * Underlined clickable text span that opens a mail composer addressed to the given email: the
 * click builds an ACTION_SENDTO intent with a mailto URI and starts it from the fragment.
 */
package subscription

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import ca.renlerix.retail.simplifiedregistration.subscribe.SubscribeFragment

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EmailLinkSpan(private val email: String, private val fragment: SubscribeFragment) :
    ClickableSpan() {
    override fun onClick(textView: View) {
        val itntent = Intent(Intent.ACTION_SENDTO)
        itntent.data = Uri.parse("mailto:$email")
        fragment.startActivity(itntent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
