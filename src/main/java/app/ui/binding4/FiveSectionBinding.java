/*
 * Holds a ConstraintLayout root and four LinearLayout panels, each set once by the constructor and
 * exposed as public final fields; getRoot returns the root.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * The primary cardholder's four actions: settings, card details (statements), payment and promise.
 */
@Instrumented
public final class FiveSectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout settingsButton;

    @NonNull
    public final LinearLayout cardDetailsButton;

    @NonNull
    public final LinearLayout paymentButton;

    @NonNull
    public final LinearLayout promiseButton;

    /**
     * The four panel parameters share the LinearLayout type, so the compiler cannot catch two of
     * them swapped; keep the order settings, card details, payment, promise.
     */
    public FiveSectionBinding(
        @NonNull ConstraintLayout root,
        @NonNull LinearLayout settingsButton,
        @NonNull LinearLayout cardDetailsButton,
        @NonNull LinearLayout paymentButton,
        @NonNull LinearLayout promiseButton) {
        this.root = root;
        this.settingsButton = settingsButton;
        this.cardDetailsButton = cardDetailsButton;
        this.paymentButton = paymentButton;
        this.promiseButton = promiseButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
