/*
 * Builds a password field with a list of rule rows beneath it and a visibility text view.
 * Construction inflates the layout and creates five rule objects, each from a localized label and
 * a regex. The rule list is handed to a recycler adapter, and focus and text changes on the edit
 * text go to listener objects that receive this component itself. The overall validity is written
 * only through setPasswordAsValid and read through isPasswordValid.
 */
package ca.renlerix.retail.authorization.core.password_component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout

import com.newrelic.agent.android.instrumentation.Instrumented

import password.validation.PasswordFocusListener
import password.validation.PasswordTextWatcher2
import password.validation.CtcPasswordValidation
import password.validation.PasswordValidationAdapter
import password.validation.PasswordValidationListener

import java.util.regex.Pattern

/**
 * The default style attribute CtcInputTextLayoutStyle is passed to the LinearLayout constructor,
 * so theme values under that attribute apply to this view.
 */
@Instrumented
class CtcPasswordInputWithTextComponent(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, R.attr.CtcInputTextLayoutStyle) {

    private val rootView: View
    var passwordLayout: CtcTextInputLayout? = null
    lateinit var passwordEditText: EditText
    val passwordValidationAdapter: PasswordValidationAdapter
    lateinit var passwordValidationRecyclerView: RecyclerView
    lateinit var passwordVisibleTextView: TextView
    /**
     * Rules are added in the order written in init, and the list is filled before the adapter is
     * built from it.
     */
    var passwordValidationList: MutableList<CtcPasswordValidation> = mutableListOf()
    @JvmField
    var passwordVisible = false

    /**
     * Cleared on detach, so the component no longer holds the listener after it leaves the window.
     */
    var listener: PasswordValidationListener? = null

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views become children of this LinearLayout and the
        // returned rootView is this component.
        rootView = inflater.inflate(
            R.layout.ctc_password_with_text_component_layout, this, true
        )

        passwordLayout = rootView.findViewById(R.id.input_layout)
        passwordEditText = rootView.findViewById(R.id.input_text)
        passwordValidationRecyclerView = rootView.findViewById(R.id.rules_recycler_view)
        passwordVisibleTextView = rootView.findViewById(R.id.password_visibility)

        val charLength = context.getString(R.string.txtCharLength)
        // Anchored at both ends, so the whole password must be at least 8 characters long. Every
        // character must come from ASCII letters and digits, space, the listed punctuation or the
        // listed accented letters, so one character outside the set fails this rule even when the
        // password is long enough.
        val lengthPattern = Pattern.compile("^[A-Za-z0-9 !\"#\$%&'*^()+,-.\\/:;<=>?@_`\\\\\\{|}~ÉéÀàÉèÈùÙâÂêÊÎîÔôÛûÇçËëÏïÜüŸÿ`\\[\\]]{8,}\$")
        val lengthValidation = CtcPasswordValidation(charLength, patternRegx = lengthPattern)
        passwordValidationList.add(lengthValidation)

        val upperCase = context.getString(R.string.txtUpperCase)
        // No anchors, so one uppercase character anywhere satisfies it: ASCII A to Z, the Latin-1
        // ranges À to Ö and Ø to Þ, or Ÿ.
        val upperCasePattern = Pattern.compile("[A-ZÀ-ÖØ-ÞŸ]")
        val upperCaseValidation = CtcPasswordValidation(upperCase, patternRegx = upperCasePattern)
        passwordValidationList.add(upperCaseValidation)

        val lowerCase = context.getString(R.string.txtLowerCase)
        val lowerCasePattern = Pattern.compile("[a-zà-ÿ]")
        val lowerCaseValidation = CtcPasswordValidation(lowerCase, patternRegx = lowerCasePattern)
        passwordValidationList.add(lowerCaseValidation)

        val digits = context.getString(R.string.txtDigit)
        val digitPattern = Pattern.compile("[0-9]")
        val digitValidation = CtcPasswordValidation(digits, patternRegx = digitPattern)
        passwordValidationList.add(digitValidation)

        val spcChars = context.getString(R.string.txtSpecialChar)
        // Any character outside these letter and digit ranges counts, including space. For
        // example, "Pass word1" matches at the space, while "Password1" has no match.
        val spcPattern = Pattern.compile("[^A-ZÀ-Ÿa-zà-ÿ0-9]")
        val spcValidation = CtcPasswordValidation(spcChars, patternRegx = spcPattern)
        passwordValidationList.add(spcValidation)

        passwordValidationRecyclerView.layoutManager = LinearLayoutManager(context)
        passwordValidationAdapter =
            PasswordValidationAdapter(
                passwordValidationList
            )
        passwordValidationRecyclerView.adapter = passwordValidationAdapter

        // Both listeners receive this component rather than the edit text, which gives them its
        // public fields: the rule list, the adapter and the edit text.
        passwordEditText.onFocusChangeListener = PasswordFocusListener(this)
        passwordEditText.addTextChangedListener(
            PasswordTextWatcher2(this)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener = null
    }

    fun setText(text: String?) {
        // Sets the floating hint of the input layout, not the typed content, and does nothing if
        // the input layout was not found.
        passwordLayout?.hint = text
    }

    /** Whether the typed password passes every rule, as the text watcher last found. */
    private var passwordValid = false

    fun isPasswordValid(): Boolean = passwordValid

    fun setPasswordAsValid(valid: Boolean) {
        passwordValid = valid
    }
}
