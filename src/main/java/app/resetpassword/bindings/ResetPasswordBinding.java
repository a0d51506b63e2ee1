/*
 * View binding for the reset password screen, rooted at a scroll view. The static bind method
 * looks up each child by id inside a given root, builds the nested CardsBinding first and passes
 * every view by position to the constructor, which stores them in final fields. getRoot returns
 * the scroll view so callers can attach the whole screen. Many children share a type, such as
 * seven text views and two switches, so the compiler does not catch a view placed in the wrong
 * position.
 */
package app.resetpassword.bindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.presentation.widget.OutageBannerWidget;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButtonNew;
import ca.renlerix.retail.common.widget.CttErrorLayout;
import ca.renlerix.retail.common.widget.CttInputFieldLayoutPassword;
import ca.renlerix.retail.common.widget.CttTextInputEditText;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import ca.renlerix.app.R;

@Instrumented
public final class ResetPasswordBinding implements ViewBinding {
    /**
     * Root of the screen; bind casts the given view to this type.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * Nested binding for the card group, built inside bind before this object.
     */
    @NonNull
    public final CardsBinding cardBinding;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CttErrorLayout errorLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final CTCLottieLoaderView loader;

    @NonNull
    public final OutageBannerWidget outageBanner;

    @NonNull
    public final CttInputFieldLayoutPassword passwordField;

    @NonNull
    public final MaterialSwitch rememberSwitch;

    @NonNull
    public final MaterialSwitch showPasswordSwitch;

    @NonNull
    public final CttButtonNew submitButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final CttTextInputEditText inputText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters follow the order used by bind, not the field declaration order; keep both in step
     * when adding or moving a view.
     */
    public ResetPasswordBinding(@NonNull ScrollView rootView, @NonNull TextView subtitleText, @NonNull CardsBinding cardBinding, @NonNull RelativeLayout container, @NonNull CTCLottieLoaderView loader, @NonNull TextView titleText, @NonNull CttButtonNew submitButton, @NonNull TextView errorText, @NonNull TextView hintText, @NonNull MaterialSwitch rememberSwitch, @NonNull TextView labelText, @NonNull CttInputFieldLayoutPassword passwordField, @NonNull MaterialSwitch showPasswordSwitch, @NonNull TextView footerText, @NonNull TextView helpText, @NonNull CttTextInputEditText inputText, @NonNull OutageBannerWidget outageBanner, @NonNull CttErrorLayout errorLayout, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
        this.cardBinding = cardBinding;
        this.container = container;
        this.loader = loader;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.errorText = errorText;
        this.hintText = hintText;
        this.rememberSwitch = rememberSwitch;
        this.labelText = labelText;
        this.passwordField = passwordField;
        this.showPasswordSwitch = showPasswordSwitch;
        this.footerText = footerText;
        this.helpText = helpText;
        this.inputText = inputText;
        this.outageBanner = outageBanner;
        this.errorLayout = errorLayout;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static ResetPasswordBinding bind(@NonNull View view) {
        // Built first because this instance is itself one of the constructor arguments below.
        CardsBinding cards = new CardsBinding(view.findViewById(R.id.bankSignInCards),
                view.findViewById(R.id.bankSignInSecondCard), view.findViewById(R.id.bankSignInSwitchToTriangle));
        // Each looked-up view fills the constructor slot at its position; for example the second
        // argument becomes subtitleText and the sixth becomes titleText, whatever the id is
        // called.
        return new ResetPasswordBinding((ScrollView) view, view.findViewById(R.id.bankSignInEnrolNow), cards,
                view.findViewById(R.id.bankSignInEnrolContainer), view.findViewById(R.id.bankSignInLoader),
                view.findViewById(R.id.bankSignInPasswordToggle), view.findViewById(R.id.bankSignInSubmit),
                view.findViewById(R.id.bankSignInEnroll), view.findViewById(R.id.bankSignInHint),
                view.findViewById(R.id.bankSignInBiometrics), view.findViewById(R.id.bankSignInForgotLinks),
                view.findViewById(R.id.bankSignInPassword), view.findViewById(R.id.bankSignInRememberMe),
                view.findViewById(R.id.bankSignInFooter), view.findViewById(R.id.bankSignInBiometricLabel),
                view.findViewById(R.id.bankSignInUsername), view.findViewById(R.id.bankSignInOutageBanner),
                view.findViewById(R.id.bankSignInUsernameError), view.findViewById(R.id.bankSignInContent));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The same view that was passed to bind.
        return this.rootView;
    }
}
