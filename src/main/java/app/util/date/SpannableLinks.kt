/*
 * Turns plain strings into text with tappable links. Each setup method finds the first occurrence
 * of the link text, puts a click span and a colour span over it, and installs LinkMovementMethod
 * so that taps reach the spans. Terms and checkbox links hand the tap to PrimaryLinkSpan,
 * SecondaryLinkSpan or CheckboxLinkSpan, while setupClickableText builds its own span. The shared
 * listener is set by the first two methods and is read only by the retry link of
 * setupClickableText.
 */
package app.util.date

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.FragmentActivity
import app.listener.ListenerCallbacks
import app.ui.base.BaseNavFragment
import androidx.core.content.ContextCompat

/**
 *Utility class to handle spannable strings which hold multiple links
 */
object SpannableLinks {

    /**
     * Reading this before either setup method has assigned it throws
     * UninitializedPropertyAccessException. Each assignment replaces the previous listener.
     */
    lateinit var termsAndConditionListener: ListenerCallbacks

    /**
     * A function to setup the TextView with Spannable links
     */
    fun setupTermsLinks(
        host: FragmentActivity,
        textDesc: String,
        primaryTextLink: String,
        secondaryTextLink: String,
        textview: TextView,
        callbacks: BaseNavFragment<*>
    ) {
        // The cast throws ClassCastException when the fragment does not implement
        // ListenerCallbacks.
        termsAndConditionListener = callbacks as ListenerCallbacks
        val spStr = SpannableString(textDesc)

        // Both link texts must appear in textDesc, and only their first occurrences get spans. For
        // example, "Read Terms and Privacy" with the links "Terms" and "Privacy" gives the ranges
        // 5 to 10 and 15 to 22.
        val sPrimaryIndexStart = textDesc.indexOf(primaryTextLink)
        val sSecondaryIndexStart = textDesc.indexOf(secondaryTextLink)

        val sPrimaryIndexEnd = sPrimaryIndexStart + primaryTextLink.length
        val sSecondaryIndexEnd = sSecondaryIndexStart + secondaryTextLink.length

        val primaryClick = PrimaryLinkSpan(callbacks = callbacks)
        val secondaryClick = SecondaryLinkSpan(callbacks = callbacks)

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span. The colour span
        // over the same range paints the link in colorPrimary.
        spStr.setSpan(primaryClick, sPrimaryIndexStart, sPrimaryIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spStr.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(host, R.color.colorPrimary)),
            sPrimaryIndexStart,
            sPrimaryIndexEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spStr.setSpan(secondaryClick, sSecondaryIndexStart, sSecondaryIndexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spStr.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(host, R.color.colorPrimary)),
            sSecondaryIndexStart,
            sSecondaryIndexEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textview.text = spStr
        // Without LinkMovementMethod the TextView would not route taps to the ClickableSpans. The
        // transparent highlight hides the tint a tapped link would otherwise show.
        textview.movementMethod = LinkMovementMethod.getInstance()
        textview.highlightColor = Color.TRANSPARENT
    }

    fun setupCheckboxLink(
        host: FragmentActivity,
        textDesc: String,
        textLink: String,
        checkbox: AppCompatCheckBox,
        fragment: ListenerCallbacks
    ) {
        // The listener is stored for the retry link of setupClickableText as well as being passed
        // to the span.
        termsAndConditionListener = fragment
        val spStr = SpannableString(textDesc)

        val indexStart = textDesc.indexOf(textLink)
        val indexEnd = indexStart + textLink.length

        // The span compares its text against the handbook, FAQ, agreement and Q&A strings, so
        // textLink must equal one of them for a tap to do anything.
        val click = CheckboxLinkSpan(text = textLink, host = host, fragment = fragment)

        spStr.setSpan(click, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spStr.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(host, R.color.colorPrimary)),
            indexStart,
            indexEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        checkbox.text = spStr
        // A checkbox is a TextView, so the same movement method makes its label link tappable.
        checkbox.movementMethod = LinkMovementMethod.getInstance()
        checkbox.highlightColor = Color.TRANSPARENT
    }

    /**
     * A function to setup the TextView with clickable spannable text
     */
    fun setupClickableText(context: Context, textDesc: String, phNumber: String, colorRes: Int, textview: TextView, underline: Boolean) {
        val spStr = SpannableString(textDesc)

        // phNumber must occur in textDesc, and only its first occurrence is made clickable.
        val indexStart = textDesc.indexOf(phNumber)
        val indexEnd = indexStart + phNumber.length

        val click: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                try {
                    // If phNumber equals the retry string, the link triggers a refresh through the
                    // shared listener; if that listener is still unset, the access throws and the
                    // catch below only prints it. Any other value opens the dialer with a tel: URI
                    // and does not place the call.
                    if (phNumber == context.getString(R.string.error_text_retry)) {
                        termsAndConditionListener.onRefresh()
                    } else {
                        val uri = Uri.parse("tel:$phNumber")
                        context.startActivity(Intent(Intent.ACTION_DIAL, uri))
                    }
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Underlining follows the caller's flag instead of being fixed, as it is in the
                // other spans.
                ds.isUnderlineText = underline
            }
        }

        // Only the no-transaction-history description also bolds the link range.
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start of that range join the bold span.
        if (textDesc == context.getString(R.string.no_transaction_history_desc)) {
            spStr.setSpan(StyleSpan(Typeface.BOLD), indexStart, indexEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        spStr.setSpan(click, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spStr.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
            indexStart,
            indexEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textview.text = spStr
        textview.movementMethod = LinkMovementMethod.getInstance()
        textview.highlightColor = Color.TRANSPARENT
    }
}
