/*
 * Shows the result screen after a lost or stolen card report. onCreateView inflates the layout,
 * checks the required child views in a fixed order and builds the binding, or throws if one is
 * absent. onViewCreated sets up the toolbar, picks one of two messages from the error code in the
 * fragment arguments, subscribes four observer fields to view-model values and attaches the action
 * button listener. onDestroyView removes those same observer instances.
 */
package ca.renlerix.bank.employment_info.report_lost_card.report_lost_card_success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.ToolbarBinding
import app.binding5.TwoTextButtonBinding
import app.flow.CardLostDashboardObserver
import app.flow.CardLostDoneClickListener
import app.flow.CardLostNavObserver
import app.flow.LoadingVisibilityObserver
import app.flow.RefreshOnSuccessObserver
import app.flow.ReportCardLostViewModel
import app.navigation.logging.BackPressHandler
import app.ui.base.BaseNavFragment
import app.util.date.SpannableLinks
import helpers.ViewHelper
import androidx.viewbinding.ViewBindings
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import com.google.android.material.appbar.AppBarLayout

class ReportCardLostStolenSuccessFragment :
    BaseNavFragment<ReportCardLostViewModel>(ReportCardLostViewModel::class.java),
    BackPressHandler {

    /**
     * Assigned only on the success path of onCreateView; onViewCreated and showMessage read it, so
     * using it before onCreateView has returned throws.
     */
    lateinit var binding: ToolbarBinding

    /**
     * Stays null when the fragment has no arguments. Otherwise it holds the argument text, as
     * described where it is set.
     */
    var referenceId: String? = null
    /**
     * Starts empty, so without arguments the check against "4001" fails and the default message is
     * shown.
     */
    private var errorCode = ""

    /**
     * Each observer is built once per fragment and kept in a field, because removeObserver in
     * onDestroyView needs the same instance that was passed to observe.
     */
    private val cardStatusObserver: CardLostNavObserver = CardLostNavObserver(this)
    private val lostCardObserver: LoadingVisibilityObserver = LoadingVisibilityObserver(this)
    private val errorObserver: CardLostDashboardObserver = CardLostDashboardObserver(this)
    private val navigationObserver: RefreshOnSuccessObserver = RefreshOnSuccessObserver(this)

    // Back presses are consumed on this screen
    override fun onBackPressed(): Boolean = true

    /**
     * Before each lookup, the ID about to be checked is stored in missingId, so when a check fails
     * the variable names that view. For example, if lottieAnimation is found but loadingContent is
     * not, the exception reports loadingContent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View =
            inflater.inflate(R.layout.report_lost_card_success_fragment, container, false)
        var missingId = R.id.lottieAnimation
        val lottieAnimation: CTCLottieLoaderView? =
            ViewBindings.findChildViewById<View>(rootView, R.id.lottieAnimation) as CTCLottieLoaderView?
        if (lottieAnimation != null) {
            missingId = R.id.loadingContent
            val loadingContent: View? = ViewBindings.findChildViewById<View>(rootView, R.id.loadingContent)
            if (loadingContent != null) {
                // This runs before the remaining views are checked, so it has already happened
                // even when a later lookup fails and the method throws.
                ViewHelper.setup(loadingContent)
                missingId = R.id.toggleView
                val rootView2: View? = ViewBindings.findChildViewById<View>(rootView, R.id.toggleView)
                if (rootView2 != null) {
                    // The toggle view is bound separately, and the result is passed into
                    // ToolbarBinding along with the root and the toolbar.
                    val layoutOneTextButtonBinding: TwoTextButtonBinding =
                        TwoTextButtonBinding.bind(rootView2)
                    missingId = R.id.appBar
                    if (ViewBindings.findChildViewById<View>(rootView, R.id.appBar) as AppBarLayout? != null) {
                        missingId = R.id.toolbar
                        val toolbar: MainScreenCenteredToolbar? =
                            ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) as MainScreenCenteredToolbar?
                        if (toolbar != null) {
                            // The cast requires the root of the inflated layout to be a
                            // ConstraintLayout; any other root type throws ClassCastException
                            // here.
                            val layout = rootView as ConstraintLayout
                            binding = ToolbarBinding(layout, layoutOneTextButtonBinding, toolbar)
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Observers are removed before super.onDestroyView. When combinedState is null, the safe call
     * skips its removal.
     */
    override fun onDestroyView() {
        viewModel.lostCardResult.removeObserver(lostCardObserver)
        viewModel.combinedState?.removeObserver(cardStatusObserver)
        viewModel.paymentSuccess.removeObserver(errorObserver)
        viewModel.accountSuccess.removeObserver(navigationObserver)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarContent.actionButton.setEnabledStyle(false)
        binding.toolbar.setTitle(getString(R.string.report_lost_stolen_toolbar_title))
        // INVISIBLE hides the back button but keeps its layout space.
        binding.toolbar.setBackButtonVisibility(View.INVISIBLE)

        arguments?.let {
            // getString returns null for an absent key, and the string template turns that into the text
            // "null". An absent code therefore never equals "4001" and falls to the default
            // message, and referenceId holds "null" rather than null.
            errorCode = "${it.getString("reportLostCardErrorCode")}"
            referenceId = "${it.getString("transientReferenceId")}"
        }

        // Error code 4001 gets its own message together with an action label
        if(errorCode == "4001") {
            showMessage(getString(R.string.reports_lost_already_done_title),getString(R.string.reports_lost_already_done_subtitle), getString(R.string.label_contact_us))
        } else {
            showMessage(getString(R.string.report_lost_stolen_subtitle),getString(R.string.report_lost_stolen_card_desc_message_1), "")
        }

        // Registration uses viewLifecycleOwner, so the observers follow the lifecycle of the view
        // rather than that of the fragment.
        viewModel.lostCardResult.observe(viewLifecycleOwner, lostCardObserver)
        viewModel.combinedState?.observe(viewLifecycleOwner, cardStatusObserver)
        viewModel.paymentSuccess.observe(viewLifecycleOwner, errorObserver)
        viewModel.accountSuccess.observe(viewLifecycleOwner, navigationObserver)

        binding.toolbarContent.actionButton.setOnClickListener(CardLostDoneClickListener(this))
    }

    /**
     * The title goes into subtitleText and the description into titleText, where SpannableLinks
     * also receives the action label and the carolina_blue colour. requireActivity throws if the
     * fragment is not attached.
     */
    private fun showMessage(title: String, desc: String, actionText: String) {
        binding.toolbarContent.subtitleText.text = title
        SpannableLinks.setupClickableText(requireActivity(), desc, actionText, R.color.carolina_blue, binding.toolbarContent.titleText, false)
    }
}
