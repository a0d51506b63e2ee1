/*
 * Holds non-null references to one screen's views so callers can reach them without lookups. Every
 * view is passed into the constructor once, and the coordinator layout serves as the root under
 * the ViewBinding contract.
 */
package ui.layout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import ca.renlerix.retail.common.presentation.widget.CtcErrorLayout;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ScreenBinding implements ViewBinding {
    /**
     * getRoot returns this same instance.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final CtcErrorLayout errorLayout;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final CTCLottieLoaderView loaderView;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    /**
     * Stores each view as given, with no checks. The NonNull annotations are only hints for tools
     * and Kotlin callers, so a null passed here is stored and fails only when that field is used.
     */
    public ScreenBinding(@NonNull CoordinatorLayout rootView,
                         @NonNull Button button,
                         @NonNull TextInputEditText inputField,
                         @NonNull CtcErrorLayout errorLayout,
                         @NonNull TextView messageView,
                         @NonNull CTCLottieLoaderView loaderView,
                         @NonNull MainScreenCenteredToolbar toolbar) {
        this.rootView = rootView;
        this.button = button;
        this.inputField = inputField;
        this.errorLayout = errorLayout;
        this.messageView = messageView;
        this.loaderView = loaderView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
