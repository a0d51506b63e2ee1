/*
 * View binding for a form screen with a loader, an input field, a submit button and three text
 * views under a coordinator layout root. It only stores references passed to its constructor;
 * nothing in it inflates or looks up views, so the caller must supply each one.
 */
package app.resetpassword.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButtonNew;
import ca.renlerix.retail.common.widget.CttInputFieldLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class LoadingFormBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final CTCLottieLoaderView loader;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final CttInputFieldLayout inputLayout;

    @NonNull
    public final CttButtonNew submitButton;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order: helperText comes after submitButton here, and
     * three text views share one type, so callers must match positions carefully.
     */
    public LoadingFormBinding(@NonNull CoordinatorLayout rootView, @NonNull CTCLottieLoaderView loader, @NonNull TextView footerText, @NonNull CttInputFieldLayout inputLayout, @NonNull CttButtonNew submitButton, @NonNull TextView helperText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.loader = loader;
        this.footerText = footerText;
        this.inputLayout = inputLayout;
        this.submitButton = submitButton;
        this.helperText = helperText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
