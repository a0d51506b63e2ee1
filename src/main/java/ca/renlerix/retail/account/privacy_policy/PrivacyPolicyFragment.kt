/*
 * Shows the privacy policy screen on top of GalmeTixFragment. onCreateView inflates the layout,
 * confirms that five required views exist in a fixed order and returns the root without keeping a
 * binding. onViewCreated sets up the inherited toolbar's action button and attaches a click
 * listener to the back button.
 */
package ca.renlerix.retail.account.privacy_policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBindings
import ca.renlerix.retail.account.R
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import ca.renlerix.retail.webview.ctt.GalmeTixFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import privacy.policy.PrivacyPolicyClickListener

@Instrumented
class PrivacyPolicyFragment : GalmeTixFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558862, container, false)
        // id of the first required view that is missing from the layout
        var missingId = 2131363687
        run lookup@{
            ViewBindings.findChildViewById<View>(view, 2131363687) as CTCLottieLoaderView? ?: return@lookup
            missingId = 2131363792
            ViewBindings.findChildViewById<View>(view, 2131363792) as ContentLoadingProgressBar? ?: return@lookup
            missingId = 2131363828
            ViewBindings.findChildViewById<View>(view, 2131363828) as FrameLayout? ?: return@lookup
            missingId = 2131364008
            ViewBindings.findChildViewById<View>(view, 2131364008) as WebView? ?: return@lookup
            missingId = 2131364013
            ViewBindings.findChildViewById<View>(view, 2131364013) as MainScreenCenteredToolbar? ?: return@lookup
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return view as LinearLayout
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toolbar is inherited from GalmeTixFragment; it gets the arrow drawable and a true flag.
        toolbar.configureActionButton(R.drawable.ic_toolbar_arrow, true)
        // The back button is looked up directly on the passed view and is not among the views
        // checked during inflation.
        val webviewback: ImageButton = view.findViewById(R.id.toolbar_back_button)
        webviewback.setOnClickListener(PrivacyPolicyClickListener(this, 0))
    }
}
