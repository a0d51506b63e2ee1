/*
 * Clickable span that does nothing on tap and keeps the link colour but drops the underline.
 */
package app.norteto

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class NoUnderlineSpan : ClickableSpan() {
    override fun onClick(textView: View) {

    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
