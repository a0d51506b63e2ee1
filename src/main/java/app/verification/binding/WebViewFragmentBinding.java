/*
 * Inflates the layout of a web view screen and binds its CoordinatorLayout root to a progress bar,
 * a toolbar and a WebView. When asked, inflate first adds the root to the parent. It then looks up
 * the three children in order, using ids from the common module's R class. The first absent child
 * ends the search with a NullPointerException naming it.
 */
package app.verification.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import ca.renlerix.retail.common.presentation.webview.WebViewToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@Instrumented
public final class WebViewFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final WebViewToolbar toolbar;
    @NonNull
    public final WebView webView;

    public WebViewFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull ContentLoadingProgressBar progressBar, @NonNull WebViewToolbar toolbar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    /** Inflates the web view fragment's layout; a missing view throws with its name. */
    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is identified by a literal integer rather than an R field, while the child
        // ids below go through R.
        View root = inflater.inflate(2131558687, parent, false);
        // Attaching comes before the lookups. If a child is absent, the root has already been
        // added to parent by the time the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        int id = ca.renlerix.retail.common.R.id.webviewfragment_progress;
        // findChildViewById is generic, so the type is checked at this assignment. A view of
        // another type under this id throws ClassCastException.
        ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(root, id);
        if (progressBar != null) {
            id = ca.renlerix.retail.common.R.id.webviewfragment_toolbar;
            WebViewToolbar toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar != null) {
                id = ca.renlerix.retail.common.R.id.webviewfragment_webview;
                WebView webView = ViewBindings.findChildViewById(root, id);
                if (webView != null) {
                    // The root must be a CoordinatorLayout, or this cast throws ClassCastException
                    // after all three children were found.
                    return new WebViewFragmentBinding((CoordinatorLayout) root, progressBar, toolbar, webView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
