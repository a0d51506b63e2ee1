/*
 * Inflates a one-message layout into itself and exposes the message view, so callers set its text
 * and colour directly.
 */
package ca.renlerix.retail.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt

class GenericInlineErrorLayout : LinearLayout {

    val messageView: TextView?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_generic_inline_message, this)
        messageView = findViewById(R.id.message)
    }

    fun setError(message: String?) {
        // This throws if the inflated layout has no R.id.message view.
        messageView!!.text = message
    }

    fun setTextColor(@ColorInt color: Int) {
        messageView!!.setTextColor(color)
    }
}
