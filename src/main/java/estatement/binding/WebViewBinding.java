/*
 * View binding for a web content screen rooted in a CoordinatorLayout, holding a WebView, a loader
 * view, a close button, two text views and one plain View. It only stores the references it is
 * given, and getRoot returns the CoordinatorLayout.
 */
package estatement.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;
import ca.renlerix.retail.common.widget.CttButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final CttButton closeButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final CTCLottieLoaderView loaderView;
    @NonNull
    public final TextView tvTermsHeading;
    @NonNull
    public final View view;
    @NonNull
    public final WebView webView;

    /**
     * Parameters run root, button, loader, web view, then the two TextViews and the plain View,
     * which differs from field order. titleText and tvTermsHeading share a type, so only their
     * position separates them.
     */
    public WebViewBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull CttButton closeButton,
            @NonNull CTCLottieLoaderView loaderView,
            @NonNull WebView webView,
            @NonNull TextView titleText,
            @NonNull TextView tvTermsHeading,
            @NonNull View view
    ) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.loaderView = loaderView;
        this.webView = webView;
        this.titleText = titleText;
        this.tvTermsHeading = tvTermsHeading;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
