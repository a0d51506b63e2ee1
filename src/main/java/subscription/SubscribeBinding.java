/*
 * Holds the subscription layout's views as final fields so screens reach them without lookups.
 * inflate builds the view tree, adds it to the parent when asked, finds each child by id and
 * passes the root plus seven children to the constructor; getRoot returns the outer FrameLayout.
 */
package subscription;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.common.presentation.widget.LoadingLayout;

/**
 * The e-mail subscription screen (fragment_subscribe): the offer text with its e-mail link, close, skip and
 * subscribe buttons, and the loading views shown while the choice is sent.
 */
public final class SubscribeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView subscribeText;
    /**
     * Held as a plain View, so only View members such as click listeners are reachable through it.
     */
    @NonNull
    public final View closeButton;
    @NonNull
    public final Button skipButton;
    @NonNull
    public final Button subscribeButton;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final ContentLoadingProgressBar progressView;

    public SubscribeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView subscribeText,
            @NonNull View closeButton, @NonNull Button skipButton, @NonNull Button subscribeButton,
            @NonNull LoadingLayout loadingLayout, @NonNull ContentLoadingProgressBar progressView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.subscribeText = subscribeText;
        this.closeButton = closeButton;
        this.skipButton = skipButton;
        this.subscribeButton = subscribeButton;
        this.loadingLayout = loadingLayout;
        this.progressView = progressView;
    }

    @NonNull
    public static SubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // attachToRoot is false, so the parent only supplies layout params and the call returns
        // the layout's own root, which is attached by hand below.
        View v = inflater.inflate(ca.renlerix.app.R.layout.fragment_subscribe, parent, false);
        // With a null parent the view stays detached even when attach is true.
        if (attach && parent != null) {
            parent.addView(v);
        }
        // The root cast requires the layout's outer element to be a FrameLayout, otherwise it
        // throws ClassCastException; each findViewById result takes its type from the matching
        // constructor parameter.
        return new SubscribeBinding((FrameLayout) v, v.findViewById(ca.renlerix.app.R.id.subscribe_content),
                v.findViewById(ca.renlerix.app.R.id.subscribe_text), v.findViewById(ca.renlerix.app.R.id.subscribe_close),
                v.findViewById(ca.renlerix.app.R.id.subscribe_skip), v.findViewById(ca.renlerix.app.R.id.subscribe_button),
                v.findViewById(ca.renlerix.app.R.id.subscribe_loading), v.findViewById(ca.renlerix.app.R.id.subscribe_progress));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
