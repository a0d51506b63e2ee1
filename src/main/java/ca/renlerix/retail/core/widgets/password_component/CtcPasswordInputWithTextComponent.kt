/*
 * Password field that inflates its own layout, lists five strength rules under the input in a
 * RecyclerView, and passes every text change to PasswordTextWatcher2, which is given this
 * component. The rules are added in init in this order: length, uppercase, lowercase, digit,
 * special character, each pairing a localized label with a Pattern. The public fields expose the
 * edit text, its layout, the rule list and the adapter to other code; listener is cleared on
 * detach, so it must be set again after reattaching.
 */
package ca.renlerix.retail.core.widgets.password_component

import validation.PasswordListener
import password.validation.CtcPasswordValidation as PasswordRule
import password.validation.PasswordValidationAdapter as PasswordRuleAdapter
import passwordrules.PasswordTextWatcher2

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

import com.dratabex.triangle.R

import java.util.regex.Pattern

class CtcPasswordInputWithTextComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    LinearLayout(context, attrs, com.gigya.android.sdk.R.attr.layout_behavior) {

    var listener: PasswordListener? = null

    lateinit var passwordEditText: EditText
    lateinit var passwordVisibleTextView: TextView
    private var passwordValidationRecyclerView: RecyclerView

    var passwordLayout: CtcTextInputLayout? = null
    var passwordValidationList: MutableList<PasswordRule> = mutableListOf()
    val validationAdapter: PasswordRuleAdapter

    private var pendingFocus = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.ctc_custom_password_with_text_input_layout, this, true)
        passwordLayout = view.findViewById(R.id.passwordLayout)
        passwordEditText = view.findViewById(R.id.password)
        passwordValidationRecyclerView = view.findViewById(R.id.passwordValidationView)
        passwordVisibleTextView = view.findViewById(R.id.passwordVisible)

        // Anchored with ^ and $, so the whole text must be 8 or more characters from the listed
        // set: "abcd1234" matches, "abc1234" has only 7, and an 8-character text with any
        // character outside the set, such as an emoji, does not match.
        passwordValidationList.add(
            PasswordRule(
                context.getString(R.string.ctc_atleast_8_char),
                patternRegx = Pattern.compile(
                    "^[A-Za-z0-9 !\"#\$%&'*^()+,-.\\/:;<=>?@_`\\\\\\{|}~ÉéÀàÉèÈùÙâÂêÊÎîÔôÛûÇçËëÏïÜüŸÿ`\\[\\]]{8,}\$"
                )
            )
        )
        // Unlike the length rule, this and the following patterns are unanchored and each
        // describes a single character.
        passwordValidationList.add(
            PasswordRule(
                context.getString(R.string.ctc_1_uppercase_letter),
                patternRegx = Pattern.compile("[A-ZÀ-ÖØ-ÞŸ]")
            )
        )
        passwordValidationList.add(
            PasswordRule(
                context.getString(R.string.ctc_1_lowercase_letter),
                patternRegx = Pattern.compile("[a-zà-ÿ]")
            )
        )
        passwordValidationList.add(
            PasswordRule(
                context.getString(R.string.ctc_1_number),
                patternRegx = Pattern.compile("[0-9]")
            )
        )
        // Matches any character outside the letter ranges and digits, so a space or "!" counts as
        // special.
        passwordValidationList.add(
            PasswordRule(
                context.getString(R.string.ctc_1_special_char),
                patternRegx = Pattern.compile("[^A-ZÀ-Ÿa-zà-ÿ0-9]")
            )
        )
        passwordValidationRecyclerView.layoutManager = LinearLayoutManager(context)
        // Built only after all five rules are in passwordValidationList, from that same list.
        validationAdapter = PasswordRuleAdapter(passwordValidationList)
        passwordValidationRecyclerView.adapter = validationAdapter
        passwordEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            pendingFocus = hasFocus
        }
        // Registered last in init, after the rule list and adapter exist.
        passwordEditText.addTextChangedListener(PasswordTextWatcher2(this))

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the listener when the view leaves the window; a caller reusing the view must
        // assign it again.
        listener = null
    }



    /**
     * Sets the hint of passwordLayout, not the field's text; when passwordLayout is null it does
     * nothing.
     */
    fun setText(field: String?) {
        passwordLayout?.hint = field
    }


}
