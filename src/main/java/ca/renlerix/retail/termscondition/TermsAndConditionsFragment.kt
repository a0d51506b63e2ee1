/*
 * Builds the terms-and-conditions screen. onCreateView inflates the layout, checks that each
 * required child view exists, and builds a binding from the root and three of those children; if
 * any check fails, it throws with the first missing child's resource name. onViewCreated then
 * styles the accept button and attaches click listeners to the text view and both buttons, so it
 * relies on onCreateView having set the binding. The settings, navigator and analytics fields are
 * filled by dependency injection, not in this class.
 */
package ca.renlerix.retail.termscondition

import analytics2.AnalyticsEventBus as AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import bindings.TermsConditionLayoutBinding
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.CttRejectButton
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import ca.renlerix.retail.webview.ctt.GalmeTixFragment
import app.prefs.AppPreferences as CttUserSettings
import indexlisteners.FragmentIndexClickListener
import javax.inject.Inject
import secondlisteners.FragmentSecondClickListener
import termslisteners.FragmentClickListener
import ca.renlerix.app.UserSettingsHandler as UserSettings
import androidx.viewbinding.ViewBindings

class  TermsAndConditionsFragment : GalmeTixFragment() {

    /**
     * Assigned only in onCreateView, once every lookup succeeds; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var termsConditionLayoutBinding: TermsConditionLayoutBinding

    @Inject
    lateinit var userSettings: CttUserSettings

    @Inject
    lateinit var navigator: UserSettings

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Constant true, passed as-is to the accept button's setEnabledStyle.
     */
    val showBackButton = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot false, the inflated root is returned unattached, and the container
        // only supplies layout parameters.
        val view = inflater.inflate(R.layout.terms_condition_layout, container, false)
        // Every required child is looked up in turn; the id of the first missing one is reported
        var missingId = 2131362034
        // Each check runs only if the previous one passed, and missingId is updated before each
        // lookup, so the chain stops at the first absent view.
        if ((ViewBindings.findChildViewById<View>(view, 2131362034) as LinearLayout?) != null) {
            missingId = 2131363113
            val acceptButton = ViewBindings.findChildViewById<View>(view, 2131363113) as CttButton?
            if (acceptButton != null) {
                missingId = 2131363114
                val rejectButton = ViewBindings.findChildViewById<View>(view, 2131363114) as CttRejectButton?
                if (rejectButton != null) {
                    missingId = 2131363214
                    if ((ViewBindings.findChildViewById<View>(view, 2131363214) as FrameLayout?) != null) {
                        missingId = 2131363730
                        if ((ViewBindings.findChildViewById<View>(view, 2131363730) as CTCLottieLoaderView?) != null) {
                            missingId = 2131364159
                            if ((ViewBindings.findChildViewById<View>(view, 2131364159) as WebView?) != null) {
                                missingId = 2131364164
                                if ((ViewBindings.findChildViewById<View>(view, 2131364164) as MainScreenCenteredToolbar?) != null) {
                                    missingId = 2131365157
                                    if ((ViewBindings.findChildViewById<View>(view, 2131365157) as TextView?) != null) {
                                        missingId = 2131365158
                                        val textView = ViewBindings.findChildViewById<View>(view, 2131365158) as TextView?
                                        if (textView != null) {
                                            missingId = 2131365165
                                            if ((ViewBindings.findChildViewById<View>(view, 2131365165) as TextView?) != null) {
                                                missingId = 2131365166
                                                if ((ViewBindings.findChildViewById<View>(view, 2131365166) as TextView?) != null) {
                                                    missingId = 2131365373
                                                    if (ViewBindings.findChildViewById<View>(view, 2131365373) != null) {
                                                        // Only the root, the two buttons and this text view
                                                        // are kept; the other children are checked for
                                                        // presence but not stored.
                                                        termsConditionLayoutBinding = TermsConditionLayoutBinding(
                                                            view as LinearLayout,
                                                            acceptButton,
                                                            rejectButton,
                                                            textView
                                                        )
                                                        return termsConditionLayoutBinding.root
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and missingId still holds the id that failed. For
        // example, if the reject button is absent, it is 2131363114, and getResourceName turns it
        // into a readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView has already assigned the binding by the time this runs, because the
        // fragment calls onCreateView before onViewCreated.
        termsConditionLayoutBinding.acceptButton.setEnabledStyle(showBackButton)

        // Each view gets a different listener class, built from this fragment and a distinct int
        // (0, 1, 2).
        termsConditionLayoutBinding.textView.setOnClickListener(FragmentClickListener(this, 0))

        termsConditionLayoutBinding.acceptButton.setOnClickListener(FragmentIndexClickListener(this, 1))

        termsConditionLayoutBinding.rejectButton.setOnClickListener(FragmentSecondClickListener(this, 2))
    }
}
