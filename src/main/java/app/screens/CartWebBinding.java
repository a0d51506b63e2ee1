/*
 * Groups typed references to a screen's views under a CoordinatorLayout root: a centered toolbar,
 * a web view, a button, a progress bar, two text views and a divider. It only stores views handed
 * to its constructor and has no lookup method of its own, so callers must find each view first.
 */
package app.screens;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import ca.renlerix.retail.common.presentation.CtcEcomCartCenteredToolbar;

import androidx.viewbinding.ViewBinding;

/** Binding of view elements to a {@link CoordinatorLayout} root view */
public final class CartWebBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final CtcEcomCartCenteredToolbar toolbar;

    @NonNull
    public final View divider;

    @NonNull
    public final WebView webView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * New instance of view bindings.
     */
    public CartWebBinding(@NonNull CoordinatorLayout coordinatorLayout,
                          @NonNull CtcEcomCartCenteredToolbar toolbar,
                          @NonNull Button button,
                          @NonNull ContentLoadingProgressBar progressBar,
                          @NonNull WebView webView,
                          @NonNull TextView first,
                          @NonNull TextView second,
                          @NonNull View divider) {
        // Each argument goes to one field. The argument order (root, toolbar, button, progress
        // bar, web view, two texts, divider) differs from the field declaration order, so match
        // arguments by type and name when calling.
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.button = button;
        this.progressBar = progressBar;
        this.webView = webView;
        this.firstTextView = first;
        this.secondTextView = second;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Hands back the CoordinatorLayout given as the first constructor argument.
        return coordinatorLayout;
    }
}
