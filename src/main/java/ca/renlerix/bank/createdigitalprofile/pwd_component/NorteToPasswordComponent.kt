/*
 * Builds a compound password field: it inflates password_component into itself and builds three
 * validation rules. It shows those rules in a RecyclerView through a PasswordValidationAdapter.
 * Focus and text-change listeners on the edit text receive the component itself. Properties and
 * the init block run in the order they are written, so every view lookup depends on rootView being
 * initialised first.
 */
package ca.renlerix.bank.createdigitalprofile.pwd_component

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import norteto.password.PasswordFocusListener
import norteto.password.PasswordTextWatcher
import java.util.ArrayList
import java.util.regex.Pattern
import password.validation.CtcPasswordValidation
import password.validation.PasswordValidationAdapter
import password.validation.PasswordValidationListener

@Instrumented
class NorteToPasswordComponent(
    context: Context,
    attrs: AttributeSet?
) :
    LinearLayout(context, attrs, R.attr.PasswordViewStyleTextInputLayout) {

    /**
     * With attachToRoot set to true, inflate returns the parent, so rootView is this component and
     * the lookups below search its inflated children.
     */
    private val rootView: View =
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.password_component,
            this,
            true
        )

    /**
     * This is nullable, so the setters below skip it silently when the layout has no
     * passwordLayout.
     */
    var passwordLayout: CtcTextInputLayout? = rootView.findViewById<CtcTextInputLayout>(R.id.passwordLayout)
    lateinit var passwordEditText: EditText

    val passwordValidationRecyclerView: RecyclerView =
        rootView.findViewById<RecyclerView>(R.id.passwordValidationRecyclerView)
    val infoTextView: TextView = rootView.findViewById<TextView>(R.id.infoView)
    val validationContainer: ConstraintLayout =
        rootView.findViewById<ConstraintLayout>(R.id.validationContainer)
    val passwordValidationAdapter: PasswordValidationAdapter
    /**
     * The rules are added in the order they are checked: length and charset, then letter case,
     * then digit and symbol.
     */
    var passwordValidationList: MutableList<CtcPasswordValidation> = ArrayList()



    init {
        passwordEditText = rootView.findViewById<EditText>(R.id.passwordEditText)


        // Each rule pairs the message shown to the user with the pattern the password is checked against
        val regex1 = context.getString(R.string.password_regex_1)
        // This accepts at least 8 characters, all from the listed ASCII printable set or the
        // listed accented Latin letters; any other character fails.
        val pattern = Pattern.compile("^[A-Za-z0-9 !\"#\$%&'*^()+,-.\\/:;<=>?@_`\\\\\\{|}~\u00c9\u00e9\u00c0\u00e0\u00c9\u00e8\u00c8\u00f9\u00d9\u00e2\u00c2\u00ea\u00ca\u00ce\u00ee\u00d4\u00f4\u00db\u00fb\u00c7\u00e7\u00cb\u00eb\u00cf\u00ef\u00dc\u00fc\u0178\u00ff`\\[\\]]{8,}\$")
        val passwordValidation1 = CtcPasswordValidation(regex1, patternRegx = pattern)
        passwordValidationList.add(passwordValidation1)
        val regex2 = context.getString(R.string.password_regex_2)
        // The lookaheads require at least one ASCII uppercase letter and at least one ASCII
        // lowercase letter anywhere in the text.
        val pattern2 = Pattern.compile("(?=.*[A-Z])(?=.*[a-z]).*")
        val passwordValidation2 = CtcPasswordValidation(regex2, patternRegx = pattern2)
        passwordValidationList.add(passwordValidation2)
        val regex3 = context.getString(R.string.password_regex_3)
        // The lookaheads look for a digit and one of the listed symbols; the pattern itself
        // consumes no characters.
        val pattern3 = Pattern.compile("(?=.*\\d)(?=.*[-+_!@#\$%^&*.,?])")
        val passwordValidation3 = CtcPasswordValidation(regex3, patternRegx = pattern3)
        passwordValidationList.add(passwordValidation3)
        passwordValidationRecyclerView.layoutManager = LinearLayoutManager(context)
        passwordValidationAdapter = PasswordValidationAdapter(passwordValidationList)
        passwordValidationRecyclerView.adapter = passwordValidationAdapter

        passwordEditText.onFocusChangeListener  =
            PasswordFocusListener(this)
        passwordEditText.addTextChangedListener(
            PasswordTextWatcher(this)
        )
    }

    /**
     * This is declared after init, so its null initialiser runs after the init block. It is
     * cleared again on detach, so a reattached component needs it set anew.
     */
    var listener: PasswordValidationListener? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        listener = null
    }

    @JvmField
    var passwordEnabled: Boolean = false

    /**
     * Only the toggle's enabled state follows the argument. The masking transformation and the
     * toggle drawable are applied even when false is passed.
     */
    fun setPasswordEnabled(isPasswordField: Boolean) {
        passwordLayout?.isPasswordVisibilityToggleEnabled = isPasswordField
        passwordEditText.transformationMethod = PasswordTransformationMethod()
        passwordLayout?.setPasswordVisibilityToggleDrawable(R.drawable.password_visibility_selector)
    }

    /**
     * This sets the layout's hint, not the field's content, and does nothing when passwordLayout
     * is null.
     */
    fun setText(hint: String) {
        passwordLayout?.hint = hint
    }

    companion object {
        const val NO_FLAG = 0
    }
}
