/*
 * Holds references to one layout's views (a button, loading layout, title text, switch, stepper
 * indicator and divider) and exposes the layout's root through ViewBinding.getRoot.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.presentation.widget.CtcStepperIndicator;
import ca.renlerix.retail.common.presentation.widget.LoadingLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class CardSwitchBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Switch toggleSwitch;

    @NonNull
    public final CtcStepperIndicator stepper;

    @NonNull
    public final View divider;

    public CardSwitchBinding(@NonNull View rootView, @NonNull Button actionButton, @NonNull LoadingLayout loadingLayout, @NonNull TextView titleText, @NonNull Switch toggleSwitch, @NonNull CtcStepperIndicator stepper, @NonNull View divider) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.loadingLayout = loadingLayout;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
        this.stepper = stepper;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the first constructor argument, the layout's top-level view.
        return rootView;
    }

}
