/*
 * Hosted variant of the core rewards terms-and-conditions screen. It inflates its own layout, sets
 * up a toolbar whose title follows onTitleChanged, and shows or hides a loading view from
 * onLoadingChanged. In setupViewModel it starts the authorization activity in sign-in mode.
 */
package ca.renlerix.retail.loyaltycards.rewards_tnc_quebec.tc_ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import ca.renlerix.retail.authorization.AuthorizationActivity
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttCenteredToolbar
import ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui.CoreRewardsNewTermsAndConditionsFragment
import rewards.TermsPdfClickListener
import rewards.AnalyticsConnectivityViewModel
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RewardsNewTermsAndConditionsFragment :
    CoreRewardsNewTermsAndConditionsFragment<AnalyticsConnectivityViewModel>(
        AnalyticsConnectivityViewModel::class.java
    ) {

    var toolbar: CttCenteredToolbar? = null
    /**
     * Assigned in onViewCreated and onTitleChanged; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(2131558908, container, false)
        // The layout must contain the loading view
        if (view.findViewById<CTCLottieLoaderView>(2131363687) == null) {
            val resourceName = view.resources.getResourceName(2131363687)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return view as ConstraintLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(2131364013)
        // Skipped when the layout has no view with that id, since toolbar is nullable.
        toolbar?.apply {
            setCloseIcon(2131231607, true)
            setTitle(getString(2132019182))
        }
        // Keeps the field in step with the toolbar's initial title.
        title = getString(2132019182)
        view.findViewById<ImageButton>(2131362100).setOnClickListener(TermsPdfClickListener(this))

    }

    override fun setupViewModel() {
        // Open the authorization screen for sign-in rather than registration
        val jrIntent = Intent(activity, AuthorizationActivity::class.java).apply {
            putExtra("isRegistration", false)
        }

        // Started on the activity rather than the fragment, so the result with request code 11
        // goes to the activity's onActivityResult.
        this.requireActivity().startActivityForResult(jrIntent, 11)
    }

    override fun onTitleChanged(title: String) {
        this.title = title
        toolbar?.setTitle(title)
    }

    override fun isHostedMode(): Boolean = true

    override fun onLoadingChanged(isLoading: Boolean) {
        // Both the view and the loader lookup are null-checked, so calls after the view is
        // destroyed do nothing; GONE also frees the loader's layout space.
        this.view?.findViewById<View>(2131363687)?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }
}
