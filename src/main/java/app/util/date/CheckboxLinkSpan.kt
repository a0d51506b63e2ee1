/*
 * A link span for a checkbox label that maps the link text it was built with to a callback on the
 * given listener. The handbook and FAQ texts call onDismiss, the user agreement and Q&A texts call
 * onRetry, and any other text does nothing. The link is drawn without an underline.
 */
package app.util.date

import android.content.ActivityNotFoundException
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.listener.ListenerCallbacks

/**
 * A ClickableSpan for a link inside a checkbox label
 */
class CheckboxLinkSpan(
    private val text: String,
    private val host: FragmentActivity,
    private val fragment: ListenerCallbacks
) : ClickableSpan() {

    override fun onClick(v: View) {

        // Cancels the click the checkbox has already queued for this tap, so that tapping the link
        // does not also toggle the box.
        v.cancelPendingInputEvents()

        try {
            when (text) {
                host.getString(R.string.etransfer_handbook_link_text) -> {
                    fragment.onDismiss()
                }
                host.getString(R.string.etransfer_faq_link_text) -> {
                    fragment.onDismiss()
                }

                host.getString(R.string.etransfer_user_agreement_link_text) -> {
                    fragment.onRetry()
                }

                host.getString(R.string.etransfer_q_a_link_text) -> {
                    fragment.onRetry()
                }
            }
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
