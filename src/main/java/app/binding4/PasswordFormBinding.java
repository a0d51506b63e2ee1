/*
 * inflate builds the create-ID view tree without attaching it and adds it to the parent only when
 * asked and when a parent exists. It then resolves twenty-two children by ID and passes them, with
 * the cast root, to the constructor. Six of those children are rows wrapped by
 * LinearTextBinding.inflate, which throws NullPointerException naming textView when a row lacks
 * that child. Every other lookup stores the findViewById result as returned. The resulting object
 * only holds these references, and getRoot gives back the inflated ConstraintLayout.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText;
import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout;
import ca.renlerix.retail.common.presentation.widget.LoadingLayout;
import ca.renlerix.retail.simplifiedregistration.R;
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationCenteredToolbar;
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationPasswordInputWithValidityCheck;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_ctc_create_id, the simplified registration's create-ID form. The three error
 * rows and the three password requirement rows are nested LinearTextBinding objects; passwordInput
 * is a separate validating widget, not one of the two CtcTextInputEditText fields.
 */
@Instrumented
public final class PasswordFormBinding implements ViewBinding {
    @NonNull
    public final CtcTextInputEditText emailInput;
    @NonNull
    public final CtcTextInputLayout emailLayout;
    /**
     * Error row under the email field, from email_error_layout. retypeErrorLayout and
     * termsErrorLayout follow the same pattern, each with its own ID.
     */
    @NonNull
    public final LinearTextBinding emailErrorLayout;
    @NonNull
    public final TextView signInLink;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LinearTextBinding retypeErrorLayout;
    @NonNull
    public final TextView underlinedLink;
    @NonNull
    public final CtcTextInputEditText retypePasswordInput;
    @NonNull
    public final SimplifiedRegistrationPasswordInputWithValidityCheck passwordInput;
    @NonNull
    public final LinearTextBinding termsErrorLayout;
    /**
     * A TextView, not a Button, filled from navigate_button. underlinedLink and signInLink are
     * likewise TextViews with their own IDs.
     */
    @NonNull
    public final TextView navigateButton;
    @NonNull
    public final LoadingLayout loadingLayout;
    /**
     * Despite its name, inflate fills this field from terms_check_box, so code reading it gets the
     * terms checkbox.
     */
    @NonNull
    public final AppCompatCheckBox showPasswordCheckBox;
    @NonNull
    public final Button continueButton;
    @NonNull
    public final SimplifiedRegistrationCenteredToolbar toolbar;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView retryPasswordVisible;
    /**
     * backButton and focusView are typed only as View, so any view class at those IDs fits and no
     * cast can fail for them.
     */
    @NonNull
    public final View backButton;
    @NonNull
    public final View focusView;
    /**
     * The three requirement rows map in order to requirement_one, requirement_two and
     * requirement_three, each wrapped as a LinearTextBinding.
     */
    @NonNull
    public final LinearTextBinding requirementOne;
    @NonNull
    public final LinearTextBinding requirementTwo;
    @NonNull
    public final LinearTextBinding requirementThree;

    /**
     * The first seventeen parameters come in an order unlike the field list, with repeated types:
     * three LinearTextBinding, two CtcTextInputEditText, and four TextView (titleText,
     * underlinedLink, navigateButton, signInLink). A misordered call usually compiles, so match each
     * argument to this signature by name.
     */
    public PasswordFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button continueButton, @NonNull AppCompatCheckBox showPasswordCheckBox, @NonNull CtcTextInputEditText emailInput, @NonNull CtcTextInputLayout emailLayout, @NonNull LinearTextBinding emailErrorLayout, @NonNull LinearTextBinding retypeErrorLayout, @NonNull LinearTextBinding termsErrorLayout, @NonNull LoadingLayout loadingLayout, @NonNull SimplifiedRegistrationPasswordInputWithValidityCheck passwordInput, @NonNull TextView titleText, @NonNull LinearLayout container, @NonNull TextView underlinedLink, @NonNull CtcTextInputEditText retypePasswordInput, @NonNull TextView navigateButton, @NonNull SimplifiedRegistrationCenteredToolbar toolbar, @NonNull TextView signInLink, @NonNull TextView retryPasswordVisible, @NonNull View backButton, @NonNull View focusView, @NonNull LinearTextBinding requirementOne, @NonNull LinearTextBinding requirementTwo, @NonNull LinearTextBinding requirementThree) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.showPasswordCheckBox = showPasswordCheckBox;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.emailErrorLayout = emailErrorLayout;
        this.retypeErrorLayout = retypeErrorLayout;
        this.termsErrorLayout = termsErrorLayout;
        this.loadingLayout = loadingLayout;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.container = container;
        this.underlinedLink = underlinedLink;
        this.retypePasswordInput = retypePasswordInput;
        this.navigateButton = navigateButton;
        this.toolbar = toolbar;
        this.signInLink = signInLink;
        this.retryPasswordVisible = retryPasswordVisible;
        this.backButton = backButton;
        this.focusView = focusView;
        this.requirementOne = requirementOne;
        this.requirementTwo = requirementTwo;
        this.requirementThree = requirementThree;
    }

    @NonNull
    public static PasswordFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout and every ID in this method come from the simplified registration module's R,
        // not the ca.renlerix.app.R used by several other bindings in this package. Passing parent
        // while attachToRoot is false still gives the root its layout params from the parent.
        View v = inflater.inflate(R.layout.fragment_ctc_create_id, parent, false);
        // Attaching is separate and guarded by a null check on parent, so attachToParent true with
        // a null parent returns an unattached view.
        if (attachToParent && parent != null) {
            parent.addView(v);
        }
        // Arguments follow the constructor order, not the field order. For example, the second and
        // third slots take continue_button and terms_check_box, and slots six to eight are the
        // three error rows, built in sequence.
        return new PasswordFormBinding((ConstraintLayout) v, v.findViewById(R.id.continue_button), v.findViewById(R.id.terms_check_box),
                v.findViewById(R.id.email_input), v.findViewById(R.id.email_layout), LinearTextBinding.inflate(v.findViewById(R.id.email_error_layout)),
                LinearTextBinding.inflate(v.findViewById(R.id.retype_error_layout)), LinearTextBinding.inflate(v.findViewById(R.id.terms_error_layout)),
                v.findViewById(R.id.loading_layout), v.findViewById(R.id.password_input), v.findViewById(R.id.title_text), v.findViewById(R.id.container),
                v.findViewById(R.id.underlined_link), v.findViewById(R.id.retype_password_input), v.findViewById(R.id.navigate_button),
                v.findViewById(R.id.toolbar), v.findViewById(R.id.sign_in_link), v.findViewById(R.id.retry_password_visible),
                v.findViewById(R.id.back_button), v.findViewById(R.id.focus_view), LinearTextBinding.inflate(v.findViewById(R.id.requirement_one)),
                LinearTextBinding.inflate(v.findViewById(R.id.requirement_two)), LinearTextBinding.inflate(v.findViewById(R.id.requirement_three)));
    }

    @NonNull
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the ConstraintLayout inflated above.
        return this.rootView;
    }
}
