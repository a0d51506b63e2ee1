/*
 * An edit text that takes its hint from the nearest CtcTextInputLayout ancestor. getHint returns
 * that layout's hint when hints are enabled and one is set, and otherwise falls back to the view's
 * own hint. onCreateInputConnection passes the layout's hint to the input method when the hint
 * text is still unset.
 */
package ca.renlerix.retail.common.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText

class CtcTextInputEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatEditText(context, attributeSet, 0) {

    private fun getTextInputLayout(): CtcTextInputLayout? {
        var v = parent
        // The walk up the parents stops at the first parent that is not a View, such as the view
        // root, and then returns null.
        while (v is View) {
            if (v is CtcTextInputLayout) {
                return v
            }
            v = v.parent
        }
        return null
    }

    override fun getHint(): CharSequence? {
        val layout = getTextInputLayout()

        return if (layout != null && layout.isHintEnabled && layout.hint != null) {
            layout.hint
        } else super.getHint()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val inputConnection = super.onCreateInputConnection(outAttrs)
        if (inputConnection != null && outAttrs.hintText == null) {
            outAttrs.hintText = getTextInputLayout()?.hint
        }
        return inputConnection
    }
}
