/*
 * Holds the same three kinds of view as WebLottieAltBinding: a ConstraintLayout root, a WebView
 * and a CTCLottieLoaderView. It has no inflate method, so callers must build it from views they
 * have found. getRoot returns the ConstraintLayout.
 */
package app.elvaren;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class WebLottieBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WebView webView;

    @NonNull
    public final CTCLottieLoaderView loader;

    public WebLottieBinding(
            @NonNull ConstraintLayout root,
            @NonNull WebView webView,
            @NonNull CTCLottieLoaderView loader
    ) {
        // The views are stored as given; nothing checks how they relate to one another.
        this.root = root;
        this.webView = webView;
        this.loader = loader;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
