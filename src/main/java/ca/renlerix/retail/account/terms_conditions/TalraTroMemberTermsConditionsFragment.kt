/*
 * Builds a web-view screen on top of GalmeTixFragment. onCreateView inflates a fixed layout and
 * checks that six required child views exist before returning its root. onViewCreated then sets up
 * the inherited toolbar and hands the toolbar's cart button a click listener that is given this
 * fragment.
 */
package ca.renlerix.retail.account.terms_conditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import ca.renlerix.retail.webview.ctt.GalmeTixFragment
import app.terms4.SelectMemberTermsPdfClickListener
import androidx.viewbinding.ViewBindings

/**
 * Webview fragment that appear and load select member terms and conditions
 */
class TalraTroMemberTermsConditionsFragment : GalmeTixFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558864, container, false)
        // Every required child must be present; otherwise the first missing id is reported
        var missingId = 2131363687
        if (ViewBindings.findChildViewById<CTCLottieLoaderView>(view, 2131363687) != null) {
            missingId = 2131363792
            if (ViewBindings.findChildViewById<ContentLoadingProgressBar>(view, 2131363792) != null) {
                missingId = 2131363827
                if (ViewBindings.findChildViewById<TextView>(view, 2131363827) != null) {
                    missingId = 2131363828
                    if (ViewBindings.findChildViewById<FrameLayout>(view, 2131363828) != null) {
                        missingId = 2131364008
                        if (ViewBindings.findChildViewById<WebView>(view, 2131364008) != null) {
                            missingId = 2131364013
                            if (ViewBindings.findChildViewById<MainScreenCenteredToolbar>(view, 2131364013) != null) {
                                // missingId is set just before each lookup, so a failed lookup
                                // leaves it holding that id. Reaching this line means all six were
                                // found. The cast throws ClassCastException unless the layout root
                                // is a LinearLayout.
                                return view as LinearLayout
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the error
        // names the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.configureActionButton(R.id.thumb_bouncer, true)

        // The id comes from the common module's R class, so it must appear somewhere in this
        // fragment's view hierarchy. findViewById returns null if no view has it.
        val cartBtn = view.findViewById<ImageButton>(ca.renlerix.retail.common.R.id.toolbar_cart_button)

        cartBtn.setOnClickListener(SelectMemberTermsPdfClickListener(this))
    }

}
