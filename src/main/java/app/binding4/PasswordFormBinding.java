package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText;
import ca.renlerix.retail.common.presentation.widget.CtcTextInputLayout;
import ca.renlerix.retail.common.presentation.widget.LoadingLayout;
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationCenteredToolbar;
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationPasswordInputWithValidityCheck;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * Three labels are nested LinearTextBinding objects. firstInputLayout is held apart from
 * firstInput, and passwordInput is a separate validating widget, not one of the two
 * CtcTextInputEditText fields.
 */
@Instrumented
public final class PasswordFormBinding implements ViewBinding {
    @NonNull
    public final CtcTextInputEditText firstInput;
    @NonNull
    public final CtcTextInputLayout firstInputLayout;
    @NonNull
    public final LinearTextBinding firstLinearText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearTextBinding secondLinearText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final CtcTextInputEditText secondInput;
    @NonNull
    public final SimplifiedRegistrationPasswordInputWithValidityCheck passwordInput;
    @NonNull
    public final LinearTextBinding thirdLinearText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final AppCompatCheckBox showPasswordCheckBox;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final SimplifiedRegistrationCenteredToolbar toolbar;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * There are seventeen parameters in an order unlike the field list, with repeated types: three
     * LinearTextBinding, two CtcTextInputEditText, and four TextView (labelText, secondText,
     * thirdText, footerText). A misordered call usually compiles, so match each argument to this
     * signature by name.
     */
    public PasswordFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton, @NonNull AppCompatCheckBox showPasswordCheckBox, @NonNull CtcTextInputEditText firstInput, @NonNull CtcTextInputLayout firstInputLayout, @NonNull LinearTextBinding firstLinearText, @NonNull LinearTextBinding secondLinearText, @NonNull LinearTextBinding thirdLinearText, @NonNull LoadingLayout loadingLayout, @NonNull SimplifiedRegistrationPasswordInputWithValidityCheck passwordInput, @NonNull TextView labelText, @NonNull LinearLayout linearLayout, @NonNull TextView secondText, @NonNull CtcTextInputEditText secondInput, @NonNull TextView thirdText, @NonNull SimplifiedRegistrationCenteredToolbar toolbar, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.showPasswordCheckBox = showPasswordCheckBox;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.firstLinearText = firstLinearText;
        this.secondLinearText = secondLinearText;
        this.thirdLinearText = thirdLinearText;
        this.loadingLayout = loadingLayout;
        this.passwordInput = passwordInput;
        this.labelText = labelText;
        this.linearLayout = linearLayout;
        this.secondText = secondText;
        this.secondInput = secondInput;
        this.thirdText = thirdText;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }

    @NonNull
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
