/*
 * A text view that puts a header, formatted from an HTML string resource, in front of any text it
 * is given.
 */
package ca.renlerix.retail.ecom.presentation.fee

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

class RecycleFeeWidget(
    context: Context,
    attrs: AttributeSet
) : AppCompatTextView(context, attrs, 0) {

    /**
     * Each call rebuilds the whole text, so setting "$5.00" displays the header followed by $5.00,
     * and the buffer type passes through unchanged.
     */
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        val header = context.getString(R.string.product_listing_recycle_fee)
        val spannable = SpannableStringBuilder()
        spannable.append(Html.fromHtml(header))
        spannable.append(text)
        super.setText(spannable, type)
    }
}
