/*
 * Makes a stretch of text clickable so that a tap opens a mail app addressed to the given email,
 * drawn without an underline.
 */
package app.consent

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ca.renlerix.retail.authorization.registration.core.email_consent.CoreEmailConsentFragment

class MailtoSpan(
    private val email: String,
    private val fragment: CoreEmailConsentFragment<*>,
) :
    ClickableSpan() {

    override fun onClick(textView: View) {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:$email")
        fragment.startActivity(emailIntent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call keeps the default link drawing, such as colour; only the underline is
        // turned off afterwards.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
