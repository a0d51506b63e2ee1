/*
 * Provides a six-box OTP entry view in which each box holds one digit of the code kept in otp. One
 * shared text watcher, plus editor-action and focus listeners built around this view, feed input
 * back in. refreshFields repaints the boxes from otp with the watcher detached, so those setText
 * calls are not treated as typing. moveFocus keeps focus on the box at index otp.length. Delete
 * keys are caught here to shorten otp, and the error state tints the boxes and shows a message.
 */
package ca.renlerix.retail.authorization.otp_verification.widget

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

import androidx.annotation.StringRes

import ca.renlerix.retail.authorization.R

import androidx.core.content.ContextCompat
import app.ui.forms.FormBinding

import otp.widget.OtpCompleteAction
import otp.widget.OtpEditorActionListener
import otp.widget.OtpFocusListener
import otp.widget.OtpInputHandler
import otp.widget.OtpTextWatcher

class OtpWidget(
        context: Context,
        attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {

    var otpCompletedCallback: ((String) -> Unit)? = null
    /**
     * Boxes are in first-to-sixth order, and box i shows otp[i]; moveFocus, refreshFields and
     * setAttributes assume exactly six entries.
     */
    val otpFields: Array<EditText>
    internal var otp: String = ""


    /**
     * Declared before the init block below, because initializers and init blocks run in
     * declaration order and otpFields reads this binding.
     */
    val binding = FormBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        otpFields = arrayOf(
                binding.firstForm.editText,
                binding.secondForm.editText,
                binding.thirdForm.editText,
                binding.fourthForm.editText,
                binding.fifthForm.editText,
                binding.sixthForm.editText
        )
    }

    /**
     * A single shared instance lets removeTextChangedListener detach the same object later; it
     * must stay above the addWatchers init block, or that block would register a null watcher.
     */
    private val textWatcher = OtpTextWatcher(OtpInputHandler(this))

    init {
        addWatchers()
    }

    /**
     * Callers must remove the watcher first, as clear2 and refreshFields do, or each box would
     * notify it more than once per change.
     */
    fun addWatchers() {
        otpFields.forEach { editText ->
            editText.addTextChangedListener(textWatcher)
        }
    }

    private val errorColor: Int = ContextCompat.getColor(context, R.color.color_F40000)
    private val normalTintList = ColorStateList.valueOf(
            ContextCompat.getColor(context, R.color.otp_background_tint)
    )
    val focusColor = ContextCompat.getColor(context, R.color.color_00AEF1)
    val idleColor = ContextCompat.getColor(context, R.color.color_D0EFFA)

    init {
        setAttributes()
    }


    /**
     * mutate gives each box its own drawable state, so the filter tints only that box and not
     * other users of the same background resource.
     */
    private fun setError(@StringRes errorMessageResource: Int) {
        otpFields.forEach { editText ->
            editText.background.mutate().setColorFilter(errorColor, PorterDuff.Mode.SRC_ATOP)
        }
        binding.titleText.text = context.getString(errorMessageResource)
        binding.container.visibility = View.VISIBLE
    }

    private fun setAttributes() {

        for (i in 0 until 6) {
            val otpField = otpFields[i]
            otpField.setOnEditorActionListener(
                OtpEditorActionListener(OtpCompleteAction(this))
            )
        }

        otpFields.forEach { editText ->
            editText.onFocusChangeListener = OtpFocusListener(this)
        }

        // At construction otp is empty, so focus starts on the first box.
        moveFocus()
    }


    fun moveFocus() {
        // Example: with otp "123" the length is 3, so the fourth box gets focus; at 6 the sixth
        // box gives up focus, and a longer value matches no branch.
        when (otp.length) {
            in 0..5 -> {
                val nextIndex = otp.length
                otpFields[nextIndex].requestFocus()
            }

            6 -> {
                binding.sixthForm.editText.clearFocus()
            }
        }
    }

    /**
     * The watcher is detached before clearing, so the clears are not passed to the input handler
     * as deletions.
     */
    fun clear2() {
        otpFields.forEach { editText ->
            editText.removeTextChangedListener(textWatcher)
        }

        otpFields.forEach { editText ->
            editText.text.clear()
        }

        otp = ""

        addWatchers()

        // Move focus to the first field
        binding.firstForm.editText.requestFocus()
    }

    fun clearError() {
        otpFields.forEach { editText ->
            editText.background.mutate().clearColorFilter()
            // Resets the tint as well as the filter, so the normal look comes back.
            editText.backgroundTintList = normalTintList
        }
        binding.titleText.text = null
        binding.container.visibility = View.GONE
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_DEL && event
                .action == KeyEvent.ACTION_DOWN
        ) {
            // Example: "1234" becomes "123", the boxes are repainted and focus moves to the fourth
            // box; on an empty otp this is a no-op that keeps focus on the first box.
            otp = otp.dropLast(1)
            refreshFields()
            moveFocus()
            return true
        }
        // Key-up events for delete and all other keys fall through to normal dispatch.
        return super.dispatchKeyEvent(event)
    }

    fun refreshFields() {
        otpFields.forEach { editText ->
            editText.removeTextChangedListener(textWatcher)
        }

        otpFields.forEach { editText ->
            editText.text.clear()
        }

        otpFields.forEachIndexed { index, editText ->
            if (otp.length > index) {
                editText.setText(otp[index].toString())
            } else {
                editText.setText("")
            }
        }

        addWatchers()
    }


    fun setErrorState(isError: Boolean) {
        if (isError) {
            setError(R.string.otp_incorrect_code)
        } else {
            clearError()
        }
    }

    /**
     * Reads the boxes' text, not otp; empty boxes add nothing, so the result can be shorter than
     * six characters.
     */
    fun getOtp(): String {
        return otpFields.map { it.text.toString() }
                .joinToString("")
    }

    fun setOnOtpCompletedListener(callback: (String) -> Unit) {
        this.otpCompletedCallback = callback
    }

    fun setWarningImageDrawable(drawable: Drawable?) {
        // A null drawable leaves the current icon in place.
        drawable?.let {
            binding.icon.setImageDrawable(it)
        }
    }

    companion object {

        private const val defaultValue = 0
    }
}
