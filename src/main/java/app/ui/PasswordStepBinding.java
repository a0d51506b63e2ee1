/*
 * Holds references to the views of a form layout and hands out the layout root through
 * ViewBinding.getRoot. The views include a password component, two text inputs, three error
 * layouts, a checkbox, a submit button, a loading layout, a stepper indicator, two containers and
 * six text labels. The root and all eighteen child views arrive through one constructor and stay
 * fixed afterwards.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;

import ca.renlerix.retail.authorization.core.GenericErrorLayout;
import ca.renlerix.retail.authorization.core.password_component.CtcPasswordInputWithTextComponent;
import ca.renlerix.retail.common.presentation.widget.CtcStepperIndicator;
import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText;
import ca.renlerix.retail.common.presentation.widget.LoadingLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class PasswordStepBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    /**
     * The password field is a CtcPasswordInputWithTextComponent, a different type from the two
     * CtcTextInputEditText inputs below.
     */
    @NonNull
    public final CtcPasswordInputWithTextComponent passwordInput;

    @NonNull
    public final LinearLayoutCompat topContainer;

    @NonNull
    public final LinearLayoutCompat bottomContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final AppCompatCheckBox rememberCheckBox;

    /**
     * This is one of three GenericErrorLayout fields. Nothing in this class ties an error layout
     * to an input, so callers pick the field by its name.
     */
    @NonNull
    public final GenericErrorLayout passwordError;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final CtcTextInputEditText emailInput;

    @NonNull
    public final GenericErrorLayout emailError;

    @NonNull
    public final CtcTextInputEditText confirmInput;

    @NonNull
    public final GenericErrorLayout confirmError;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final CtcStepperIndicator stepper;

    /**
     * Nineteen parameters, six of them TextView and three GenericErrorLayout, are matched purely
     * by position. Swapping two of the same type still compiles and binds the wrong view to a
     * field.
     */
    public PasswordStepBinding(@NonNull View rootView, @NonNull CtcPasswordInputWithTextComponent passwordInput, @NonNull LinearLayoutCompat topContainer, @NonNull LinearLayoutCompat bottomContainer, @NonNull TextView titleText, @NonNull Button submitButton, @NonNull LoadingLayout loadingLayout, @NonNull AppCompatCheckBox rememberCheckBox, @NonNull GenericErrorLayout passwordError, @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull TextView captionText, @NonNull CtcTextInputEditText emailInput, @NonNull GenericErrorLayout emailError, @NonNull CtcTextInputEditText confirmInput, @NonNull GenericErrorLayout confirmError, @NonNull TextView footerText, @NonNull TextView noteText, @NonNull CtcStepperIndicator stepper) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.loadingLayout = loadingLayout;
        this.rememberCheckBox = rememberCheckBox;
        this.passwordError = passwordError;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.captionText = captionText;
        this.emailInput = emailInput;
        this.emailError = emailError;
        this.confirmInput = confirmInput;
        this.confirmError = confirmError;
        this.footerText = footerText;
        this.noteText = noteText;
        this.stepper = stepper;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rootView, the first constructor argument.
        return rootView;
    }

}
