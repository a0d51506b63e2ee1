/*
 * Compound password field that inflates an input layout, an edit text and a list of validation
 * rules, then shows the rules through a RecyclerView adapter. Each rule pairs a localized label
 * with a regex. The list is hidden while the field has focus and shown when it loses focus, and a
 * text watcher is given this component so it can act on typing. An optional listener is told on
 * focus loss and is cleared on detach.
 */
package ca.renlerix.retail.core.widgets.password_component;

import validation.PasswordListener;
import validation.PasswordTextWatcher;
import password.validation.CtcPasswordValidation;
import password.validation.PasswordValidationAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout;

import com.gigya.android.sdk.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

@Deprecated(since = "Class should be refactored and migrated to Kotlin")
public class CtcPasswordInputComponent extends LinearLayout {
    /**
     * Insertion order below is the display order passed to the adapter.
     */
    public final ArrayList<CtcPasswordValidation> rules = new ArrayList<>();

    public final CtcTextInputLayout inputLayout;
    public final EditText passwordEditText;

    /**
     * True after focus left the field and the rule list was shown; the focus listener toggles it
     * back on refocus.
     */
    public boolean validationPending;
    public PasswordListener validationListener;

    public final PasswordValidationAdapter validationAdapter;
    public final RecyclerView validationView;

    public CtcPasswordInputComponent(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.layout_behavior);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this component, so the lookups below search its
        // own children.
        View view = inflater.inflate(com.dratabex.triangle.R.layout.ctc_custom_password_input_layout, this, true);

        inputLayout = view.findViewById(com.dratabex.triangle.R.id.passwordLayout);
        passwordEditText = view.findViewById(com.dratabex.triangle.R.id.password);
        validationView = view.findViewById(com.dratabex.triangle.R.id.passwordValidationView);

        String rule = getContext().getString(com.dratabex.triangle.R.string.ctc_atleast_8_char);
        // Anchored with {8,}, so the whole password must be at least 8 characters and every
        // character must be in this set of ASCII letters, digits, space, punctuation and listed
        // accented letters.
        Pattern pattern = Pattern.compile("^[A-Za-z0-9 !\"#$%&'*^()+,-.\\/:;<=>?@_`\\\\\\{|}~\u00c9\u00e9\u00c0\u00e0\u00c9\u00e8\u00c8\u00f9\u00d9\u00e2\u00c2\u00ea\u00ca\u00ce\u00ee\u00d4\u00f4\u00db\u00fb\u00c7\u00e7\u00cb\u00eb\u00cf\u00ef\u00dc\u00fc\u0178\u00ff`\\[\\]]{8,}$");
        rules.add(new CtcPasswordValidation(rule, false, pattern));

        rule = getContext().getString(com.dratabex.triangle.R.string.ctc_1_uppercase_letter);
        // Uppercase letter, ASCII or accented.
        pattern = Pattern.compile("[A-Z\u00c0-\u00d6\u00d8-\u00de\u0178]");
        rules.add(new CtcPasswordValidation(rule, false, pattern));

        rule = getContext().getString(com.dratabex.triangle.R.string.ctc_1_lowercase_letter);
        // Lowercase letter, ASCII or accented.
        pattern = Pattern.compile("[a-z\u00e0-\u00ff]");
        rules.add(new CtcPasswordValidation(rule, false, pattern));

        rule = getContext().getString(com.dratabex.triangle.R.string.ctc_1_number);
        pattern = Pattern.compile("[0-9]");
        rules.add(new CtcPasswordValidation(rule, false, pattern));

        rule = getContext().getString(com.dratabex.triangle.R.string.ctc_1_special_char);
        // Any character outside the letter and digit ranges counts as special, including a space
        // or punctuation.
        pattern = Pattern.compile("[^A-Z\u00c0-\u0178a-z\u00e0-\u00ff0-9]");
        rules.add(new CtcPasswordValidation(rule, false, pattern));

        validationView.setLayoutManager(new LinearLayoutManager(getContext()));
        validationAdapter = new PasswordValidationAdapter(rules);

        validationView.setAdapter(validationAdapter);

        // Leaving the field the first time shows the rules, sets pending and reports false;
        // refocusing hides them and clears pending, so repeated focus events in the same direction
        // do nothing.
        passwordEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && validationPending) {
                validationView.setVisibility(View.GONE);
                validationPending = false;
            } else if (!hasFocus && !validationPending) {
                validationView.setVisibility(View.VISIBLE);
                validationPending = true;
                // The listener is optional and is nulled on detach.
                if (validationListener != null) {
                    validationListener.onPasswordValidated(false);
                }
            }
        });

        // Added last so the watcher sees every field already initialized.
        passwordEditText.addTextChangedListener(new PasswordTextWatcher(this));
    }

    public EditText getPasswordEditText() {
        return passwordEditText;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping the listener stops callbacks and releases its reference once the view leaves
        // the window.
        validationListener = null;
    }

    /**
     * Sets the password hint
     *
     * @param hint String Hint
     */
    public void setText(String hint) {
        // Despite its name, this sets the floating hint on the layout and leaves the field's text
        // unchanged.
        inputLayout.setHint(hint);
    }
}
