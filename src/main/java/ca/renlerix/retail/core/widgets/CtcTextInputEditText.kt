/*
 * Makes an edit text report the hint of its nearest CtcTextInputLayout ancestor, both through
 * getHint and to the input method through EditorInfo. Each lookup walks the parent chain at call
 * time, so it follows whichever layout wraps the field now, and getHint falls back to the view's
 * own hint when no such layout is found.
 */
package ca.renlerix.retail.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.appcompat.widget.AppCompatEditText
import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout

import com.gigya.android.sdk.R

class CtcTextInputEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs, R.attr.editTextStyle) {

    /**
     * The layout's hint wins only when that layout has hint display enabled and a non-null hint;
     * otherwise the field's own hint is returned.
     */
    override fun getHint(): CharSequence? {
        val textInputLayout = getTextInputLayout()
        return if (textInputLayout != null && textInputLayout.isHintEnabled && textInputLayout.hint != null) {
            textInputLayout.hint
        } else super.getHint()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        val inputConnection = super.onCreateInputConnection(outAttrs)
        // Fills hintText only when the superclass returned a connection and left it empty; this
        // path takes the layout hint without checking isHintEnabled.
        if (inputConnection != null && outAttrs.hintText == null) {
            outAttrs.hintText = getHintFromLayout()
        }
        return inputConnection
    }

    private fun getHintFromLayout(): CharSequence? {
        val textInputLayout = getTextInputLayout()
        return textInputLayout?.hint
    }

    /**
     * Climbs parents to the first CtcTextInputLayout; it returns null once a parent is missing or
     * is not a View, as at the top of the hierarchy.
     */
    private fun getTextInputLayout(): CtcTextInputLayout? {
        var parent = parent
        while (parent is View) {
            if (parent is CtcTextInputLayout) {
                return parent
            }
            parent = parent.getParent()
        }
        return null
    }
}
