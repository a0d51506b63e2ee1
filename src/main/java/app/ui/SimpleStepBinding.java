/*
 * Holds the views of a small layout (an action button, loading layout, title text and stepper
 * indicator) and returns its root through ViewBinding.getRoot.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.presentation.widget.CtcStepperIndicator;
import ca.renlerix.retail.common.presentation.widget.LoadingLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class SimpleStepBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LoadingLayout loadingLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final CtcStepperIndicator stepper;

    /**
     * Each argument is kept unchanged in its final field for the lifetime of the binding.
     */
    public SimpleStepBinding(@NonNull View rootView, @NonNull Button actionButton, @NonNull LoadingLayout loadingLayout, @NonNull TextView titleText, @NonNull CtcStepperIndicator stepper) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.loadingLayout = loadingLayout;
        this.titleText = titleText;
        this.stepper = stepper;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
