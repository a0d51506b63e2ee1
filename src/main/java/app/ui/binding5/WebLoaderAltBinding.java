/*
 * View binding for a ConstraintLayout root with a WebView, a title TextView and a
 * CTCLottieLoaderView, using the same four field types and constructor order as WebLoaderBinding.
 * The fields are final and are set only in the constructor.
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
public final class WebLoaderAltBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final WebView webView;
    @NonNull
    public final TextView title;
    @NonNull
    public final CTCLottieLoaderView loader;

    public WebLoaderAltBinding(@NonNull ConstraintLayout constraintLayout, @NonNull WebView webView, @NonNull TextView textView, @NonNull CTCLottieLoaderView lottieLoaderView) {
        this.root = constraintLayout;
        this.webView = webView;
        this.title = textView;
        this.loader = lottieLoaderView;
    }

    /**
     * Returns the stored ConstraintLayout typed as View, as getRoot in ViewBinding requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
