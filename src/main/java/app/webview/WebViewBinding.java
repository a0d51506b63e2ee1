/*
 * Binds a web-view screen layout: inflate creates the layout without attaching it, looks up four
 * required children in a fixed order and fails with the resource name of the first one missing.
 * Three of them, plus the root, are kept as final fields, and getRoot returns the root for the
 * caller to attach.
 */
package app.webview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CTCLottieLoaderView loaderView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final WebView webView;

    /**
     * All four references are stored as given; inflate is the path that has already checked each
     * one for null.
     */
    public WebViewBinding(@NonNull LinearLayout linearLayout, @NonNull CTCLottieLoaderView cTCLottieLoaderView, @NonNull ContentLoadingProgressBar contentLoadingProgressBar, @NonNull WebView webView) {
        this.root = linearLayout;
        this.loaderView = cTCLottieLoaderView;
        this.progressBar = contentLoadingProgressBar;
        this.webView = webView;
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        // Passing the parent while refusing attachment lets the inflater use the parent's layout
        // params; the caller must add the returned root itself.
        View inflate = layoutInflater.inflate(2131558966, viewGroup, false);
        // id always holds the id being looked up, so the exception below names the first view that
        // was not found.
        int id = 2131363687;
        CTCLottieLoaderView cTCLottieLoaderView = (CTCLottieLoaderView) ViewBindings.findChildViewById(inflate, 2131363687);
        if (cTCLottieLoaderView != null) {
            id = 2131363792;
            ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(inflate, 2131363792);
            if (contentLoadingProgressBar != null) {
                id = 2131364008;
                WebView webView = (WebView) ViewBindings.findChildViewById(inflate, 2131364008);
                if (webView != null) {
                    id = 2131364013;
                    // The toolbar is checked for presence only; it is not stored, so this binding
                    // exposes no field for it.
                    MainScreenCenteredToolbar mainScreenCenteredToolbar = (MainScreenCenteredToolbar) ViewBindings.findChildViewById(inflate, 2131364013);
                    if (mainScreenCenteredToolbar != null) {
                        // The inflated root must be a LinearLayout, otherwise this cast throws
                        // ClassCastException.
                        return new WebViewBinding((LinearLayout) inflate, cTCLottieLoaderView, contentLoadingProgressBar, webView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
