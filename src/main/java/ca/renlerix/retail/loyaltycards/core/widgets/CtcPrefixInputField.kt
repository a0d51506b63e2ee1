/*
 * Edit text that draws its tag string as a fixed prefix, plus a watcher that formats card numbers
 * into four-digit groups. onMeasure measures the prefix once and widens the left padding so typed
 * text starts after it. For currency fields under a French default locale, onMeasure leaves the
 * padding alone and onDraw places the prefix after the text or hint. The tag must be a non-null
 * String, because both methods cast it with as.
 */
package ca.renlerix.retail.loyaltycards.core.widgets

import android.content.Context
import android.graphics.Canvas
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatEditText

import com.newrelic.agent.android.instrumentation.Instrumented

import app.linkcard.listeners.FragmentHolder

import androidx.core.content.ContextCompat

import java.util.Locale

@Instrumented
class CtcPrefixInputField(context: Context?, attrs: AttributeSet?) :
    AppCompatEditText(context!!, attrs, 0) {

    /**
     * -1 means the prefix has not been measured. onMeasure sets it once, and onDraw overwrites it
     * for French currency fields.
     */
    var mOriginalLeftPadding = -1f
    var currencyField = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val prefix = tag as String
        // Example: with the prefix "$" measuring 9px and a compound left padding of 12px, the left
        // padding becomes 21px.
        if (mOriginalLeftPadding == -1f && !TextUtils.isEmpty(prefix)) {
            val widths = FloatArray(prefix.length)
            paint.getTextWidths(prefix, widths)
            var textWidth = 0f
            for (w in widths) {
                textWidth += w
            }
            mOriginalLeftPadding = compoundPaddingLeft.toFloat()
            if (currencyField && Locale.getDefault().language.equals(
                    Locale.FRENCH.language,
                    ignoreCase = true
                )
            ) {
                // Padding is reapplied unchanged, so the text keeps its normal start.
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            } else {
                // Shift the input right so it starts after the prefix
                setPadding(
                    (textWidth + mOriginalLeftPadding).toInt(),
                    paddingTop, paddingRight, paddingBottom
                )
            }
        }
    }

    fun setLocalizedCurrencyField(currencyField: Boolean) {
        this.currencyField = currencyField
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val prefix = tag as String
        paint.color = ContextCompat.getColor(context, R.color.dark_gray_333333)
        // French currency fields draw the prefix after the text or hint
        if (currencyField && Locale.getDefault().language.equals(
                Locale.FRENCH.language,
                ignoreCase = true
            )
        ) {
            // Measures the prefix plus the hint when the field is empty, and otherwise the prefix
            // plus the text, then adds 14px.
            val widthPrefixTxt = if ((text != null
                        && text.toString().isEmpty())
            ) paint.measureText("" + tag + this.hint)
            else paint.measureText("" + tag + this.text)
            mOriginalLeftPadding = (widthPrefixTxt
                    + 7 * 2)
        }
        canvas.drawText(prefix, mOriginalLeftPadding, getLineBounds(0, null).toFloat(), paint)
    }

    @Instrumented
    class CardNumberWatcher : TextWatcher {
        /**
         * Must be set before any text change reaches onTextChanged, or the lateinit access throws.
         */
        lateinit var binding: FragmentHolder

        override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.fragment.binding.errorLayout.visibility = View.GONE
        }

        override fun afterTextChanged(s: Editable) {
            val input = s.toString()
            // Keep only digits, then put " - " after every group of four
            var cardNumber: String = input.replace("\\D".toRegex(), "")
            // Example: "1234567890" becomes "1234 - 5678 - 90". The lookahead leaves no separator
            // after a final full group, so "1234" stays unchanged.
            cardNumber = cardNumber.replace("(\\d{4})(?=\\d)".toRegex(), "$1 - ")
            // s.replace triggers this watcher again. The second pass yields the same string and
            // stops here, which prevents endless recursion.
            if (input != cardNumber) {
                s.replace(0, input.length, cardNumber)
            }
        }
    }
}
