/*
 * Password field with a live checklist of five rules shown beneath it. The init block inflates the
 * layout and binds the views. It then builds the rules in order (length, uppercase, lowercase,
 * digit, special character), each pairing a string resource with a regex, and hands the list to
 * PasswordValidationAdapter in a vertical RecyclerView. The focus listener and the text watcher
 * both receive this widget, so they can reach its fields. listener is cleared on detach and has to
 * be set again if the view is reattached.
 */
package ca.renlerix.retail.simplifiedregistration.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding4.EditFieldsBinding
import app.registration.PasswordFocusChangeListener
import app.registration.PasswordTextWatcher
import app.registration.PasswordValidationListener
import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout
import ca.renlerix.retail.simplifiedregistration.R
import com.newrelic.agent.android.instrumentation.Instrumented
import password.validation.CtcPasswordValidation
import password.validation.PasswordValidationAdapter
import java.util.regex.Pattern

/**
 * A widget comprised of:
 * - A `TextInputLayout` that contains the `CtcTextInputEditText` used as password.
 * - A recycler view that gives password indication and its validation live updates.
 * - Other UI elements such as: password visibility toggle.
 */
@Instrumented
class SimplifiedRegistrationPasswordInputWithValidityCheck(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 2130969431) { // default style attribute

    lateinit var passwordEditText: EditText
    lateinit var passwordVisibleTextView: TextView
    lateinit var textInputError: TextView
    var passwordLayout: CtcTextInputLayout? = null
    var hasValidated = false
    lateinit var errorPassword: LinearLayout
    var listener: PasswordValidationListener? = null
    val binding: EditFieldsBinding

    val validationAdapter: PasswordValidationAdapter
    val passwordValidationRecyclerView: RecyclerView

    /**
     * The adapter is given this same list instance, and the rules are added to it in the order
     * they are shown.
     */
    var passwordValidationList = mutableListOf<CtcPasswordValidation>()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener = null
    }

    /**
     * Sets the floating hint of the input layout, not the field's text; it does nothing if
     * passwordLayout is null.
     */
    fun setText(text: String?) {
        passwordLayout?.hint = text
    }

    init {
        // The layout is inflated with attachToRoot false and then added explicitly, so the
        // inflated root becomes a child of this layout and EditFieldsBinding.bind can take it.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.widget_simplified_onboarding_password_with_validity, this, false)
        addView(view)
        binding = EditFieldsBinding.bind(view)
        passwordLayout = binding.editFieldPasswordLayout
        passwordEditText = binding.editFieldPasswordEdittext
        passwordValidationRecyclerView = binding.passwordValidationRequirements
        errorPassword = binding.errorPassword
        textInputError = binding.textInputError
        passwordVisibleTextView = binding.passwordVisibleTextView

        val passwordValidationLength = context.getString(R.string.password_validation_rule_length)
        // The whole password must be at least 8 characters, and every character must come from the
        // listed set of ASCII letters, digits, space, listed punctuation and accented letters. For
        // example, "abcdefg" fails, "abcdefgh" passes, and "abc€defgh" fails.
        val validationLength = Pattern.compile("^[A-Za-z0-9 !\"#\$%&'*^()+,-.\\/:;<=>?@_`\\\\\\{|}~ÉéÀàÉèÈùÙâÂêÊÎîÔôÛûÇçËëÏïÜüŸÿ`\\[\\]]{8,}\$")

        val passwordValidationRuleLength = CtcPasswordValidation(passwordValidationLength, patternRegx = validationLength)
        passwordValidationList.add(passwordValidationRuleLength)

        val passwordValidationUppercase = context.getString(R.string.password_validation_rule_containing_uppercase)
        // Matches one uppercase letter, including the accented ranges À-Ö and Ø-Þ and the letter
        // Ÿ; the gap between Ö and Ø leaves out the multiplication sign.
        val validationUpperCase = Pattern.compile("[A-ZÀ-ÖØ-ÞŸ]")

        val passwordValdationRuleUpperCase = CtcPasswordValidation(passwordValidationUppercase, patternRegx = validationUpperCase)
        passwordValidationList.add(passwordValdationRuleUpperCase)

        val passwordValidationLowercase = context.getString(R.string.password_validation_rule_containing_lowercase)
        // Covers a-z plus the accented range à-ÿ.
        val validationLowerCase = Pattern.compile("[a-zà-ÿ]")

        val passwordValdationRuleLowerCase = CtcPasswordValidation(passwordValidationLowercase, patternRegx = validationLowerCase)
        passwordValidationList.add(passwordValdationRuleLowerCase)

        val passwordValidationDigit = context.getString(R.string.password_validation_rule_containing_digit)
        val validationDigit = Pattern.compile("[0-9]")

        val passwordValdationRuleDigit = CtcPasswordValidation(passwordValidationDigit, patternRegx = validationDigit)
        passwordValidationList.add(passwordValdationRuleDigit)

        val passwordValidationSpecial = context.getString(R.string.password_validation_rule_containing_special)
        // Any character outside the letter and digit ranges counts as special, including space and
        // characters the length rule rejects, such as "€".
        val validationSpecial = Pattern.compile("[^A-ZÀ-Ÿa-zà-ÿ0-9]")

        val passwordValdationRuleSpecial = CtcPasswordValidation(passwordValidationSpecial, patternRegx = validationSpecial)
        passwordValidationList.add(passwordValdationRuleSpecial)

        passwordValidationRecyclerView.layoutManager =
            LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )

        // Receives the list filled above, with rows in the order the rules were added.
        validationAdapter = PasswordValidationAdapter(passwordValidationList)
        passwordValidationRecyclerView.adapter = validationAdapter

        // Both listeners receive this widget, so they are attached only after every lateinit field
        // and the adapter have been set.
        passwordEditText.onFocusChangeListener = PasswordFocusChangeListener(this@SimplifiedRegistrationPasswordInputWithValidityCheck)

        passwordEditText.addTextChangedListener(PasswordTextWatcher(this@SimplifiedRegistrationPasswordInputWithValidityCheck))

    }
}
