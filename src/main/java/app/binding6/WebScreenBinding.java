/*
 * Binds a web page screen: a LinearLayout root holding a toolbar, a LoadingLayout and a WebView.
 * The constructor stores the four views unchanged and getRoot returns the LinearLayout, so callers
 * attach that view and reach the WebView and loading layout through their fields.
 */
package app.binding6;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.presentation.widget.LoadingLayout;
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class WebScreenBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LoadingLayout loadingLayout;
    /**
     * Only referenced here; no WebView settings are applied by this class.
     */
    @NonNull
    public final WebView webView;
    @NonNull
    public final MainScreenCenteredToolbar toolbar;

    public WebScreenBinding(@NonNull LinearLayout rootLayout,
            @NonNull LoadingLayout loadingLayout, @NonNull WebView webView,
            @NonNull MainScreenCenteredToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.loadingLayout = loadingLayout;
        this.webView = webView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
