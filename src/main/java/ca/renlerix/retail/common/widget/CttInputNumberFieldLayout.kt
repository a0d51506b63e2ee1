/*
 * Wraps a numeric text field with a hint, a text colour and a separate inline error row, all
 * inflated from a layout. The constructor reads the styled attributes, binds the child views and
 * attaches ErrorClearingTextWatcher, so every edit calls setError(null) and hides the error again.
 * setPasswordEnabled masks the whole value, and setCardNumberEnabled uses
 * CardNumberMaskTransformation instead. setError switches the error row and the field's pill
 * background together. The views are bound only when attrs is non-null, so the lateinit members
 * throw if the layout is built without attributes.
 */
package ca.renlerix.retail.common.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import benefits.partner.StyleableAttributes
import watcher.InputFieldWatcher

class CttInputNumberFieldLayout : ConstraintLayout {

    @ColorInt
    private var textColor: Int = 0
    private var hint: String? = null

    private lateinit var inputContainer: CttTextInputLayout
    lateinit var editText: CttTextInputEditText
    private var errorView: TextView? = null
    private var errorContainer: LinearLayout? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        inflate(context, R.layout.view_forgot_card_input_layout, this)
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableAttributes.cardAttrs)
            // Index 1 supplies the hint and index 2 the text colour, which defaults to
            // primaryBlue.
            hint = a.getString(1)
            a.getDimensionPixelSize(0, 16)
            textColor = a.getColor(
                2,
                resources.getColor(R.color.primaryBlue)
            )
            a.recycle()

            inputContainer = findViewById(R.id.input_container)
            editText = findViewById(R.id.edit_text)
            errorContainer = findViewById(R.id.input_error_container)
            editText.setTextColor(textColor)
            inputContainer.hint = hint
            errorView = findViewById(R.id.input_error)
            // The watcher holds this layout and calls its setError, so the error views must
            // already be bound at this point.
            editText.addTextChangedListener(ErrorClearingTextWatcher(this))
        }
    }

    fun setTextWatcherListener(inputFieldWatcher: InputFieldWatcher?) {
        // Does nothing.
    }

    fun setPasswordEnabled(isPasswordField: Boolean) {
        // Masking is applied whatever the argument is; the argument only turns the visibility
        // toggle on or off.
        inputContainer.isPasswordVisibilityToggleEnabled = isPasswordField
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.transformationMethod = PasswordTransformationMethod()
        inputContainer.setPasswordVisibilityToggleDrawable(R.drawable.password_toggle_icon)
    }

    fun setCardNumberEnabled(isPasswordField: Boolean) {
        inputContainer.isPasswordVisibilityToggleEnabled = isPasswordField
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.transformationMethod = CardNumberMaskTransformation()
        inputContainer.setPasswordVisibilityToggleDrawable(R.drawable.password_toggle_icon)
    }

    fun setError(errorText: String?) {
        // TextUtils.isEmpty treats null and "" alike, so both clear the error row and restore the
        // normal background.
        if (TextUtils.isEmpty(errorText)) {
            errorView?.text = null
            errorContainer!!.visibility = View.GONE
            editText.setBackgroundResource(R.drawable.edit_text_selector_pill)
        } else {
            errorView!!.text = errorText
            errorContainer!!.visibility = View.VISIBLE
            inputContainer.error = ""
            editText.setBackgroundResource(R.drawable.edit_text_selector_pill_error)
        }
    }

    val inputText: String
        get() = editText.text.toString()

    fun setMaxLength(length: Int, size: Int) {
        val range = arrayOfNulls<InputFilter>(1)
        range[0] = InputFilter.LengthFilter(length)
        // This replaces every existing filter with a single LengthFilter; for example, a length of
        // 16 stops input after sixteen digits.
        editText.filters = range
        editText.inputType = InputType.TYPE_CLASS_NUMBER
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
