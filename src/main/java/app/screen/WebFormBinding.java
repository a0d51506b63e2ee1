/*
 * Holds a web form screen's views, passed in at construction: a WebView for the page, a check box,
 * a continue button, a loader, a toolbar and a gradient view. Views are stored as given; no lookup
 * or wiring happens here.
 */
package app.screen;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

/** Binds R.layout.legacy_web_form: the terms page, its check box, the continue button and the loader. */
public final class WebFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final CTCLottieLoaderView loader;
    @NonNull
    public final CttButton button;
    @NonNull
    public final WebView webView;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;
    /**
     * Typed as a plain View, so only View members such as visibility are usable without a cast.
     */
    @NonNull
    public final View webViewGradient;

    /**
     * The gradient parameter accepts any View, so the compiler cannot catch a wrong view passed
     * there.
     */
    public WebFormBinding(@NonNull ConstraintLayout root, @NonNull CheckBox checkBox, @NonNull CTCLottieLoaderView loader,
                          @NonNull CttButton button, @NonNull WebView webView, @NonNull MainScreenCenteredToolbar toolbar,
                          @NonNull View webViewGradient) {
        this.root = root;
        this.checkBox = checkBox;
        this.loader = loader;
        this.button = button;
        this.webView = webView;
        this.toolbar = toolbar;
        this.webViewGradient = webViewGradient;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
