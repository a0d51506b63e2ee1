/*
 * Inflates the privacy charter layout and exposes its WebView, a MaterialButtonToggleGroup, two
 * MaterialButtons, a language LinearLayout, a loading overlay and a toolbar. inflate never
 * attaches the view, so the caller adds getRoot to its own container.
 */
package app.binding4;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.presentation.widget.LoadingLayout;
import ca.renlerix.retail.simplifiedregistration.widget.SimplifiedRegistrationCenteredToolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class WebViewLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Filled from the frenchButton ID, while secondButton is filled from englishButton.
     */
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final LoadingLayout loadingLayout;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final SimplifiedRegistrationCenteredToolbar toolbar;
    /**
     * From privacy_charter_languages, while contentLayout is privacy_charter_language_layout.
     */
    @NonNull
    public final MaterialButtonToggleGroup toggleGroup;
    @NonNull
    public final WebView webView;
    @NonNull
    public final LinearLayout rootView;

    /**
     * Takes rootView first, then the French and English buttons, the loading overlay, WebView,
     * toggle group, language layout and toolbar, matching the argument order in inflate.
     */
    public WebViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull LoadingLayout loadingLayout, @NonNull WebView webView, @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull LinearLayout contentLayout, @NonNull SimplifiedRegistrationCenteredToolbar toolbar) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.loadingLayout = loadingLayout;
        this.webView = webView;
        this.toggleGroup = toggleGroup;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
    }

    /** The privacy charter screen (layout registration_privacy_charter). */
    @NonNull
    public static WebViewLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent, no parent supplies layout params. The layout_ attributes on the XML
        // root are therefore not applied, and the caller must give the view params of its own when
        // adding it.
        View v = inflater.inflate(ca.renlerix.app.R.layout.registration_privacy_charter, null, false);
        // The root must be a LinearLayout for the cast, and each findViewById result, null for an
        // absent ID, is stored as returned.
        return new WebViewLayoutBinding((LinearLayout) v, v.findViewById(ca.renlerix.app.R.id.frenchButton), v.findViewById(ca.renlerix.app.R.id.englishButton),
                v.findViewById(ca.renlerix.app.R.id.privacy_charter_loading), v.findViewById(ca.renlerix.app.R.id.privacy_charter_web_view),
                v.findViewById(ca.renlerix.app.R.id.privacy_charter_languages), v.findViewById(ca.renlerix.app.R.id.privacy_charter_language_layout),
                v.findViewById(ca.renlerix.app.R.id.privacy_charter_toolbar));
    }

    @NonNull
    @Override // viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
