/*
 * View binding holding a ConstraintLayout root, a WebView, a title TextView and a
 * CTCLottieLoaderView loader. Each is passed to the constructor and kept in a final field for
 * callers to read directly.
 */
package app.ui.binding5;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class WebLoaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final WebView webView;
    @NonNull
    public final TextView title;
    @NonNull
    public final CTCLottieLoaderView loader;

    public WebLoaderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull WebView webView, @NonNull TextView textView, @NonNull CTCLottieLoaderView lottieLoaderView) {
        this.root = constraintLayout;
        this.webView = webView;
        this.title = textView;
        this.loader = lottieLoaderView;
    }

    /**
     * Returns the stored ConstraintLayout typed as View, which the ViewBinding interface requires
     * of getRoot.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
