/*
 * An underlined link span that calls onDismiss on the fragment it was built with. That fragment
 * must implement ListenerCallbacks, because the cast at construction throws otherwise. Any
 * exception thrown by onDismiss is printed and swallowed, so a failing handler does not break the
 * tap.
 */
package app.util.date

import android.content.ActivityNotFoundException
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.listener.ListenerCallbacks
import app.ui.base.BaseNavFragment

/**
 * A ClickableSpan for the secondary link set up by [SpannableLinks.setupTermsLinks]
 */
class SecondaryLinkSpan(callbacks: BaseNavFragment<*>) : ClickableSpan() {

    private val listener: ListenerCallbacks = callbacks as ListenerCallbacks

    override fun onClick(textView: View) {
        try {
            listener.onDismiss()
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
