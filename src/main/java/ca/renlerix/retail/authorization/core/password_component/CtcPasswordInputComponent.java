/*
 * Builds a password field that shows a list of validation rules beneath the input. The constructor
 * inflates the layout into this view and finds the input layout, the EditText and the
 * RecyclerView. It then builds five rules in a fixed order (length, upper case, lower case, digit,
 * special character), each pairing a localized message with a regex. It wires the rules into the
 * RecyclerView's adapter. Last, it attaches a focus listener and a text watcher, each given this
 * component. onDetachedFromWindow drops the change listener.
 */
package ca.renlerix.retail.authorization.core.password_component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.dranevex.PasswordChangeListener;

import password.validation.PasswordFocusChangeListener;
import password.validation.PasswordTextWatcher;
import password.validation.CtcPasswordValidation;
import password.validation.PasswordValidationAdapter;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Custom view used to create and validate password input fields.
 */
@Deprecated(since = "Class should be refactored and migrated to Kotlin")
@Instrumented
public class CtcPasswordInputComponent extends LinearLayout {

    public final View rootView;
    public final CtcTextInputLayout inputLayout;
    public final EditText passwordEditText;
    public final RecyclerView rulesList;
    public final ArrayList<CtcPasswordValidation> rules = new ArrayList<>();
    public final PasswordValidationAdapter rulesAdapter;
    public PasswordChangeListener listener;
    public boolean validationEnabled;

    public CtcPasswordInputComponent(Context context, @Nullable AttributeSet attrs) {
        // R.attr.ctcInputStyle is passed as the default style attribute, so the theme's value for
        // it styles this layout.
        super(context, attrs, R.attr.ctcInputStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate adds the layout as children of this component and
        // returns this component, so rootView is the component itself.
        rootView = inflater.inflate(R.layout.auth_custom_view_ctt_password_component, this, true);
        inputLayout = rootView.findViewById(R.id.ctc_input_layut_password);
        passwordEditText = rootView.findViewById(R.id.ctc_edit_text_password_field);
        rulesList = rootView.findViewById(R.id.recycler_password_validation_rules);

        String atLeastEightCharacterMessage = getContext().getString(R.string.authorization_password_rule_length);
        // The ^...$ anchors with {8,} require the whole password to be eight or more characters,
        // each taken from the listed set. For example "abc12345" passes, "abc1234" (seven
        // characters) fails, and a single character outside the set, such as a tab, fails the rule
        // whatever the length.
        Pattern eightCharPattern = Pattern.compile("^[A-Za-z0-9 !\"#$%&'*^()+,-.\\/:;<=>?@_`\\\\\\{|}~\u00c9\u00e9\u00c0\u00e0\u00c9\u00e8\u00c8\u00f9\u00d9\u00e2\u00c2\u00ea\u00ca\u00ce\u00ee\u00d4\u00f4\u00db\u00fb\u00c7\u00e7\u00cb\u00eb\u00cf\u00ef\u00dc\u00fc\u0178\u00ff`\\[\\]]{8,}$");
        rules.add(new CtcPasswordValidation(atLeastEightCharacterMessage, false, eightCharPattern));

        String oneUpperCaseMessage = getContext().getString(R.string.authorization_password_rule_one_upper_case);
        // The pattern matches a single character and has no anchors. It covers ASCII capitals, the
        // accented capitals U+00C0–U+00D6 and U+00D8–U+00DE, and U+0178.
        Pattern oneUpperCasePattern = Pattern.compile("[A-Z\u00c0-\u00d6\u00d8-\u00de\u0178]");
        rules.add(new CtcPasswordValidation(oneUpperCaseMessage, false, oneUpperCasePattern));

        String oneLowerCaseMessage = getContext().getString(R.string.authorization_password_rule_one_lower_case);
        Pattern oneLowerCasePattern = Pattern.compile("[a-z\u00e0-\u00ff]");
        rules.add(new CtcPasswordValidation(oneLowerCaseMessage, false, oneLowerCasePattern));

        String oneDigitMessage = getContext().getString(R.string.authorization_password_rule_one_number);
        Pattern oneDigitPattern = Pattern.compile("[0-9]");
        rules.add(new CtcPasswordValidation(oneDigitMessage, false, oneDigitPattern));

        String oneSpecialCharMessage = getContext().getString(R.string.authorization_password_rule_one_special_char);
        // This is a negated class: any character outside the letter ranges and digits counts. "!"
        // or a space counts as special; "É" does not, because it falls inside U+00C0–U+0178.
        Pattern oneSpecialCharPattern = Pattern.compile("[^A-Z\u00c0-\u0178a-z\u00e0-\u00ff0-9]");
        rules.add(new CtcPasswordValidation(oneSpecialCharMessage, false, oneSpecialCharPattern));

        rulesList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is built only after all five rules are in the list, so it receives them in
        // the order they were added.
        rulesAdapter = new PasswordValidationAdapter(rules);
        rulesList.setAdapter(rulesAdapter);

        // Both listeners receive this component, which gives them its public fields such as rules,
        // listener and validationEnabled.
        passwordEditText.setOnFocusChangeListener(new PasswordFocusChangeListener(this));
        passwordEditText.addTextChangedListener(new PasswordTextWatcher(this));
    }

    public EditText getPasswordEditText() {
        return passwordEditText;
    }

    @Override
    public final void onDetachedFromWindow() {
        // The listener is cleared once the view leaves the window, so the detached view no longer
        // holds a reference to it.
        super.onDetachedFromWindow();
        listener = null;
    }

    /**
     * This sets the floating hint on the input layout, not the text inside the EditText.
     */
    public void setText(String hintText){
        inputLayout.setHint(hintText);
    }
}
