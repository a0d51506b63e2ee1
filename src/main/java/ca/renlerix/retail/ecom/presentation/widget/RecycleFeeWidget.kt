/*
 * Text view that puts an HTML-formatted recycle-fee label from string resources in front of
 * whatever text it is given.
 */
package ca.renlerix.retail.ecom.presentation.widget

import android.content.Context
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RecycleFeeWidget(context: Context, attrs: AttributeSet?): AppCompatTextView(context, attrs, 0) {

    /**
     * Each call rebuilds the content from scratch, so the label is added once per call rather than
     * piling up. For example, setting "$2.00" shows the parsed label followed by "$2.00".
     */
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        val recycleText = context.getString(R.string.recycle_fee_widget)
        val span = SpannableStringBuilder().apply {
            append(Html.fromHtml(recycleText))
            append(text)
        }
        super.setText(span, type)
    }
}
