/*
 * Runs a six-field one-time code entry in which the enteredOtp string, not the fields' own text,
 * decides what is shown and focused. Text-watcher callbacks append to that string, and a delete
 * key press at widget level drops its last character. Each change then runs refreshFields, which
 * rewrites every field from the string with the shared watcher detached so the rewrite cannot
 * re-enter onTextChanged, and then updateFocus. Error styling and an inline message are switched
 * on and off through setErrorVisible.
 */
package ca.renlerix.retail.authorization.core.otp

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import bindings.OtpWidgetBinding
import ca.renlerix.retail.authorization.R
import keyboard.hideKeyboard
import otpinput.EditorActionListener
import otpinput.OtpTextWatcher

class OtpWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /**
     * Its length is the index of the next empty field, so "123" means field 3 gets focus.
     */
    private var enteredOtp: String = ""

    private val binding: OtpWidgetBinding

    private val otpFields: Array<EditText>

    /**
     * One shared instance, so the same object can be removed from and re-added to every field.
     */
    private val textWatcher = OtpTextWatcher { onTextChanged(it) }

    private val errorColor = ContextCompat.getColor(this.context, R.color.maple_red)

    private val defaultTint =
        ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.darkGray
            )
        )

    private val activeColor =
        ContextCompat.getColor(
            context,
            ca.renlerix.retail.common.presentation.R.color.skid_green
        )

    private val inactiveColor =
        ContextCompat.getColor(
            context,
            ca.renlerix.retail.common.presentation.R.color.chrome
        )

    init {

        // Inflated without attaching and then added, so rootView is the layout's own root, which
        // the binding needs.
        val rootView = LayoutInflater.from(context).inflate(R.layout.otp_widget, this, false)
        addView(rootView)

        binding = OtpWidgetBinding.bind(rootView)

        // Array order fixes the digit index: field i shows enteredOtp[i].
        otpFields = arrayOf(
            binding.field0.editText,
            binding.field1.editText,
            binding.field2.editText,
            binding.field3.editText,
            binding.field4.editText,
            binding.field5.editText
        )

        attachTextWatchers()

        // Editor actions and focus changes both call updateFocus, so moving to another field sends
        // focus back to the field at the code's length.
        for (i in 0 until 6) {
            otpFields[i].setOnEditorActionListener(
                EditorActionListener {
                    updateFocus()
                }
            )
        }

        for (i in otpFields) {
            i.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                updateFocus()
            }
        }

        // The code starts empty, so this focuses field 0.
        updateFocus()
    }

    /**
     * A null drawable leaves the current icon unchanged.
     */
    fun setWarningImageDrawable(drawable: Drawable?) {
        if (drawable != null) {
            binding.warningIcon.setImageDrawable(drawable)
        }
    }

    private fun setError(errorMessageResource: Int) {
        otpFields.forEach {
            // mutate keeps the filter from reaching other views that share this background's
            // drawable state.
            it.background.mutate().setColorFilter(errorColor, PorterDuff.Mode.SRC_ATOP)
        }
        binding.warningMessage.text = context.getString(errorMessageResource)
        binding.inlineErrorContainer.visibility = VISIBLE
    }

    /**
     * clearOtp and refreshFields call this right after removing the watcher from every field.
     */
    fun attachTextWatchers() {
        otpFields.forEach {
            it.addTextChangedListener(textWatcher)
        }
    }

    /**
     * Lengths 0 to 5 focus the next empty field. Length 6 clears focus and hides the keyboard.
     * Longer lengths do nothing.
     */
    fun updateFocus() {
        val otpLength = enteredOtp.length
        if (otpLength in ZERO until 6) {
            otpFields[enteredOtp.length].requestFocus()
        } else if (otpLength == 6) {
            otpFields[otpLength - 1].clearFocus()
            context.hideKeyboard(binding.root)
        }
    }

    private fun onTextChanged(otpText: String) {
        // The typed digit joins the code, the fields are redrawn from it (watchers detached) and focus moves on.
        enteredOtp += otpText
        refreshFields()
        updateFocus()
    }

    fun clearOtp() {
        otpFields.forEach {
            // Detached so that clearing the text does not call onTextChanged.
            it.removeTextChangedListener(textWatcher)
        }
        otpFields.forEach {
            it.text.clear()
        }
        enteredOtp = ""
        attachTextWatchers()
        binding.field0.editText.requestFocus()
    }

    fun clearError() {
        otpFields.forEach {
            it.background.mutate().clearColorFilter()
            it.backgroundTintList = defaultTint
        }
        binding.warningMessage.text = null
        binding.inlineErrorContainer.visibility = GONE
    }

    /**
     * Handles delete whichever field has focus and consumes the event, so the field does not
     * delete as well. "123" becomes "12" and field 2 is cleared and focused. On an empty code,
     * dropLast leaves it empty.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            enteredOtp = enteredOtp.dropLast(1)
            refreshFields()
            updateFocus()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * With enteredOtp "45", field 0 shows "4", field 1 shows "5" and the rest are empty.
     */
    fun refreshFields() {
        otpFields.forEach {
            it.removeTextChangedListener(textWatcher)
        }
        otpFields.forEach {
            it.text.clear()
        }
        otpFields.forEachIndexed { index, editText ->
            if (enteredOtp.length > index) {
                editText.setText(enteredOtp[index].toString())
            } else {
                editText.setText("")
            }
        }
        attachTextWatchers()
    }

    companion object {
        const val ZERO = 0
    }

    fun setErrorVisible(visible: Boolean) {
        if (visible) {
            // Always shows the same invalid-code message.
            setError(ca.renlerix.retail.authorization.R.string.invalid_otp_message)
        } else {
            clearError()
        }
    }

    fun getOtp(): String {
        // Joins the fields' current text rather than returning enteredOtp.
        return otpFields.map { it.text.toString() }.joinToString("") { it }
    }
}
