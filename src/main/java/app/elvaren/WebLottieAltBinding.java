package app.elvaren;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

/**
 * Same fields and getRoot as WebLottieBinding, but a distinct type, so neither can be passed where
 * the other is expected.
 */
@Instrumented
public final class WebLottieAltBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final WebView webView;

    @NonNull
    public final CTCLottieLoaderView loader;

    public WebLottieAltBinding(
            @NonNull ConstraintLayout root,
            @NonNull WebView webView,
            @NonNull CTCLottieLoaderView loader
    ) {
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
