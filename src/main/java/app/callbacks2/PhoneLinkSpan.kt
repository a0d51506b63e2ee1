/*
 * Makes a span open the dialer with the contact phone number from the fragment's resources;
 * ACTION_DIAL only fills in the number, so no call starts without the user.
 */
package app.callbacks2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PhoneLinkSpan(val fragment: ViewStatementFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            val phoneUri = Uri.parse("tel:" + fragment.getString(R.string.contactPhoneNumber))
            fragment.startActivity(Intent(Intent.ACTION_DIAL, phoneUri))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
