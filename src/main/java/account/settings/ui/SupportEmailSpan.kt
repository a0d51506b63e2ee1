/*
 * Clickable text span that, when tapped, starts a send-to intent built from two string resources,
 * and draws its text underlined in a resource colour.
 */
package account.settings.ui

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import ca.renlerix.retail.account.settings.ConfirmationDialogFragment
import androidx.core.content.ContextCompat

class SupportEmailSpan(private val fragment: ConfirmationDialogFragment) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The first string is the URI scheme and the second its scheme-specific part; no fragment
        // is added.
        val supportEmail = Uri.fromParts(
            fragment.getString(2132019980),
            fragment.getString(2132019917),
            null
        )
        fragment.startActivity(Intent(Intent.ACTION_SENDTO, supportEmail))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(fragment.requireContext(), 2131100450)
        ds.isUnderlineText = true
    }
}
