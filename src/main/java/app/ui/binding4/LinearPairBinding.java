package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * A supplementary cardholder's two actions, settings and payment. Both panels share a type, so the second and third constructor
 * arguments can be swapped without a compile error.
 */
@Instrumented
public final class LinearPairBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final LinearLayout settingsButton;

    @NonNull
    public final LinearLayout paymentButton;

    public LinearPairBinding(
        @NonNull FrameLayout root,
        @NonNull LinearLayout settingsButton,
        @NonNull LinearLayout paymentButton) {
        this.root = root;
        this.settingsButton = settingsButton;
        this.paymentButton = paymentButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
