/*
 * Holds the views of a RelativeLayout-rooted registration screen: three CtcTextInputEditText
 * fields, two nested LinearTextBinding rows, a submit button, a loading overlay, a toolbar and a
 * title. Its only way in is the constructor, so whoever builds it must resolve each view and pass
 * it in.
 */
package app.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText;
import ca.renlerix.retail.common.presentation.widget.LoadingLayout;
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class SimplifiedRegistrationBinding implements ViewBinding {
    @NonNull
    public final CtcTextInputEditText firstInput;
    @NonNull
    public final LinearTextBinding firstLinearText;
    @NonNull
    public final CtcTextInputEditText secondInput;
    @NonNull
    public final LinearTextBinding secondLinearText;
    @NonNull
    public final CtcTextInputEditText thirdInput;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final SimplifiedRegistrationCenteredToolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The three inputs are not adjacent: firstInput is the second parameter, secondInput the
     * fourth and thirdInput the eighth, with the two rows between them. All three share one type,
     * so a call that swaps them still compiles; match each argument by parameter name.
     */
    public SimplifiedRegistrationBinding(@NonNull RelativeLayout rootView, @NonNull CtcTextInputEditText firstInput, @NonNull Button submitButton, @NonNull CtcTextInputEditText secondInput, @NonNull LoadingLayout loadingLayout, @NonNull LinearTextBinding firstLinearText, @NonNull LinearTextBinding secondLinearText, @NonNull CtcTextInputEditText thirdInput, @NonNull SimplifiedRegistrationCenteredToolbar toolbar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.submitButton = submitButton;
        this.secondInput = secondInput;
        this.loadingLayout = loadingLayout;
        this.firstLinearText = firstLinearText;
        this.secondLinearText = secondLinearText;
        this.thirdInput = thirdInput;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @NonNull
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the RelativeLayout given as rootView.
        return this.rootView;
    }
}
