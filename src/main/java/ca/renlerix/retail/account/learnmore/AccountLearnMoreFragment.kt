/*
 * Inflates the learn-more screen, checks each required child view in a fixed order and keeps the
 * found views in a MainScreenContentBinding that holds two nested card bindings. Once the view
 * exists, onViewCreated sets the toolbar title, calls setEnabledStyle(true) on the primary and
 * action buttons, and gives every button and the title text a click listener built with this
 * fragment. The two public helpers open a URL through an ACTION_VIEW intent and dispatch one of
 * two analytics events.
 */
package ca.renlerix.retail.account.learnmore

import analytics.benefits.AccountAnalyticsEvent
import app.ui.base.BaseNavFragment
import androidx.viewbinding.ViewBindings
import ca.renlerix.retail.account.R
import ca.renlerix.retail.analytics.event.dratabex.AccountSettingEvent
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.CttButtonNew
import ca.renlerix.retail.common.widget.CttRejectButton
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import app.connectivity.ConnectivityViewModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.newrelic.agent.android.instrumentation.Instrumented
import layout.cards.CardButtonsBinding
import layout.cards.CardSecondaryButtonsBinding
import layout.cards.MainScreenContentBinding
import app.account.learnmore.EStatementClickListener
import app.account.learnmore.LearnMoreAltDetailsClickListener
import app.account.learnmore.LearnMoreClickListener
import app.account.learnmore.LearnMoreDetailsClickListener
import app.account.learnmore.LearnMoreWhiteToolbarClickListener

@Instrumented
class AccountLearnMoreFragment : BaseNavFragment<ConnectivityViewModel>(ConnectivityViewModel::class.java) {

    /**
     * Assigned only in onCreateView, after every required view has been found; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainScreenContentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // framework attaches the returned view.
        val view = inflater.inflate(2131558899, container, false)
        // id of the first required view that is missing from the layout
        var missingId = 2131361848
        // Returning to the label skips to the throw after the block; on success the inline run
        // lets return root exit onCreateView directly.
        run lookup@{
            val toolbar = ViewBindings.findChildViewById<View>(view, 2131361848) as MainScreenCenteredToolbar?
                ?: return@lookup
            missingId = 2131363677
            val titleText = ViewBindings.findChildViewById<View>(view, 2131363677) as TextView? ?: return@lookup
            missingId = 2131363678
            val cardsView = ViewBindings.findChildViewById<View>(view, 2131363678) ?: return@lookup
            // The card group has its own missing-id tracker, and a failure inside it throws at
            // once, naming the child id resolved through cardsView's resources.
            var cardsMissingId = 2131363679
            val cardsSection = run cards@{
                val primaryButton = ViewBindings.findChildViewById<View>(cardsView, 2131363679) as CttButtonNew?
                    ?: return@cards null
                cardsMissingId = 2131363680
                val rejectButton = ViewBindings.findChildViewById<View>(cardsView, 2131363680) as CttRejectButton?
                    ?: return@cards null
                cardsMissingId = 2131364376
                // The image is only checked for presence and is not stored in the binding.
                ViewBindings.findChildViewById<View>(cardsView, 2131364376) as ImageView? ?: return@cards null
                // The cast assumes the found container is a CardView; any other type throws
                // ClassCastException.
                CardButtonsBinding(cardsView as CardView, primaryButton, rejectButton)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + cardsView.resources.getResourceName(cardsMissingId)
            )
            missingId = 2131363683
            val secondaryView = ViewBindings.findChildViewById<View>(view, 2131363683) ?: return@lookup
            var secondaryMissingId = 2131363681
            val secondaryCardsSection = run secondary@{
                val actionButton = ViewBindings.findChildViewById<View>(secondaryView, 2131363681) as CttButton?
                    ?: return@secondary null
                secondaryMissingId = 2131363682
                val rejectButton = ViewBindings.findChildViewById<View>(secondaryView, 2131363682) as CttRejectButton?
                    ?: return@secondary null
                secondaryMissingId = 2131364377
                ViewBindings.findChildViewById<View>(secondaryView, 2131364377) as ImageView? ?: return@secondary null
                CardSecondaryButtonsBinding(secondaryView as CardView, actionButton, rejectButton)
            } ?: throw NullPointerException(
                "Missing required view with ID: " + secondaryView.resources.getResourceName(secondaryMissingId)
            )
            missingId = 2131364421
            // Only its presence is required; the scroll view is not kept.
            ViewBindings.findChildViewById<View>(view, 2131364421) as ScrollView? ?: return@lookup
            val root = view as LinearLayout
            binding = MainScreenContentBinding(root, toolbar, titleText, cardsSection, secondaryCardsSection)
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Depends on onCreateView having set binding; the title comes from a string resource.
        binding.toolbar.setTitle(getString(R.string.sign_in_to_see_card))
        val primary = binding.cardsSection
        primary.primaryButton.apply {
            setEnabledStyle(true)
            setOnClickListener(LearnMoreDetailsClickListener(this@AccountLearnMoreFragment))
        }
        // The reject buttons and the title text get different listener types from their
        // neighbouring buttons, each constructed with this fragment.
        primary.rejectButton.setOnClickListener(LearnMoreAltDetailsClickListener(this))
        val secondary = binding.secondaryCardsSection
        secondary.actionButton.apply {
            setEnabledStyle(true)
            setOnClickListener(LearnMoreWhiteToolbarClickListener(this@AccountLearnMoreFragment))
        }
        secondary.rejectButton.setOnClickListener(EStatementClickListener(this, 0))
        binding.titleText.setOnClickListener(LearnMoreClickListener(this, 0))
    }

    fun openUrl(url: String) {
        // Uri.parse does not check the string; if no installed activity handles the intent,
        // startActivity throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * true selects BANK_SIGN_LEARN_MORE and false selects CLICK_APPLY_FOR_TRIANGLE_MC; the chosen
     * analyticsName is force-unwrapped, so a null name throws before dispatch, and otherwise it is
     * wrapped in an AccountSettingEvent on analyticsEventBus.
     */
    fun sendLearnMoreAnalytics(isBankSignIn: Boolean) {
        analyticsEventBus.dispatch(
            AccountSettingEvent(
                (if (isBankSignIn) AccountAnalyticsEvent.BANK_SIGN_LEARN_MORE else AccountAnalyticsEvent.CLICK_APPLY_FOR_TRIANGLE_MC)
                    .analyticsName!!
            )
        )
    }
}
