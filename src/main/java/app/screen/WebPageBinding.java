/*
 * Gives typed access to the title text, the loader and the web view of the web_loader_alt layout,
 * so callers need no lookups of their own. inflate builds the view tree, adds it to the parent if
 * asked, then finds the three children by id and passes them with the root to the constructor.
 * getRoot returns that ConstraintLayout.
 */
package app.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.bank.estatement.R;
import ca.renlerix.retail.common.widget.CTCLottieLoaderView;

/** Binds R.layout.web_loader_alt for a terms page: its title, loader and web view. */
public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final CTCLottieLoaderView loader;
    @NonNull
    public final WebView webView;

    public WebPageBinding(@NonNull ConstraintLayout root, @NonNull TextView statusText, @NonNull CTCLottieLoaderView loader,
                          @NonNull WebView webView) {
        this.root = root;
        this.statusText = statusText;
        this.loader = loader;
        this.webView = webView;
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false makes the call return the layout's own root instead of
        // the parent, which the cast below relies on. Attaching, when asked for, is done by hand
        // afterwards.
        View view = inflater.inflate(R.layout.web_loader_alt, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        return new WebPageBinding((ConstraintLayout) view, view.findViewById(R.id.title),
                view.findViewById(R.id.loader), view.findViewById(R.id.web_view));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
