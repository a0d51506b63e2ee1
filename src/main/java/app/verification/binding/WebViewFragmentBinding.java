package app.verification.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import ca.renlerix.retail.common.presentation.webview.WebViewToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a CoordinatorLayout root with its progress bar, toolbar and WebView. The constructor is
 * the only way to build it here, and it stores the references as passed.
 */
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

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
