/*
 * Inflates a web view screen and binds its ConstraintLayout root, a WebView and a
 * CTCLottieLoaderView. inflate inflates without attaching, attaches by hand when asked and a
 * parent exists, then looks both children up under the new root. getRoot returns that root.
 */
package app.elvaren;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.retail.common.widget.CTCLottieLoaderView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

import ca.renlerix.app.R;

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


    @NonNull
    public static WebLottieAltBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // the ConstraintLayout cast below needs.
        View root = inflater.inflate(R.layout.shell_fragment_web_view, parent, false);
        // If parent is null while attachToParent is true, the attach is skipped instead of
        // throwing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new WebLottieAltBinding((ConstraintLayout) root, root.findViewById(R.id.webView), root.findViewById(R.id.loader));
    }
}
