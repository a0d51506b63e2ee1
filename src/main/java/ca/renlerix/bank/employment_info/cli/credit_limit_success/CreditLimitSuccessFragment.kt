/*
 * Shows the last step of a credit limit increase request, either as a progress section carrying
 * the amount passed in the arguments or as an outcome message chosen from a reason code. onCreate
 * records a screen analytics event. onCreateView inflates the layout and resolves every required
 * child view into a ProgressSectionBinding. onViewCreated then reads the fragment arguments,
 * tracks the reason code and picks the visible sections through showStatus. The binding field is
 * assigned only in onCreateView, so onViewCreated and showStatus depend on that method having
 * returned normally.
 */
package ca.renlerix.bank.employment_info.cli.credit_limit_success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import analytics.events.BankCardsScreenEvent
import analytics.events.RequestCliPageEvent
import analytics.events.RequestCreditLimitIncreaseErrorEvent
import app.ui.base.BaseViewModelFragment
import app.binding5.CoordinatorButtonBinding
import app.binding5.ProgressSectionBinding
import app.binding5.TwoTextButtonBinding
import ca.renlerix.bank.employment_info.cli.CliProgressIndicatorWidget
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import com.google.android.material.appbar.AppBarLayout
import creditlimit.CreditLimitClickListener
import creditlimit.CreditLimitSecondaryClickListener
import creditlimit.CreditLimitSuccessViewModel
import helpers.ViewHelper
import androidx.viewbinding.ViewBindings

/**
 * Holds the view binding and the two argument values read in onViewCreated; the view model type is
 * handed to the base class as a Class object.
 */
class CreditLimitSuccessFragment :
    BaseViewModelFragment<CreditLimitSuccessViewModel>(CreditLimitSuccessViewModel::class.java) {
    /**
     * Assigned only at the end of the successful lookup in onCreateView; reading it before then
     * throws because the property is lateinit.
     */
    lateinit var binding: ProgressSectionBinding
    /**
     * Set from the requestCliReasonCode argument; stays null when there are no arguments or the
     * key is absent.
     */
    var reasonCode: String? = null
    /**
     * Set from the cliAmount argument and shown as the section two message text; a null value
     * leaves that text empty.
     */
    var cliAmount: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once each time the fragment is created, before any view exists, so a recreated
        // fragment tracks the event again.
        viewModel.analyticsTracker.track(
            BankCardsScreenEvent(RequestCliPageEvent.REQUEST_CLI_STEP3.analyticsName)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(
            R.layout.fragment_credit_limit_status,
            container,
            false
        )
        // Id of the required view that is currently being looked up
        var missingId = 2131362140
        // Each required view is looked up in order, and missingId is advanced just before its
        // lookup, so an early return from this labelled block leaves missingId naming the first
        // view not found, which the throw after the block reports.
        run lookup@{
            val divider = ViewBindings.findChildViewById<View>(view, 2131362140) ?: return@lookup
            missingId = 2131362694
            val header = ViewBindings.findChildViewById<View>(view, 2131362694) ?: return@lookup
            // The header is set up as soon as it is found, so this call has already run even if a
            // later view turns out to be missing.
            ViewHelper.setup(header)
            missingId = 2131362704
            val progressIndicator =
                ViewBindings.findChildViewById<View>(view, 2131362704) as CliProgressIndicatorWidget?
                    ?: return@lookup
            missingId = 2131363338
            // This view is only checked for presence and type; the result is not stored in the
            // binding.
            ViewBindings.findChildViewById<View>(view, 2131363338) as AppBarLayout? ?: return@lookup
            missingId = 2131363624
            val sectionOneView = ViewBindings.findChildViewById<View>(view, 2131363624) ?: return@lookup
            val sectionOne = TwoTextButtonBinding.bind(sectionOneView)
            missingId = 2131363626
            val sectionTwoView = ViewBindings.findChildViewById<View>(view, 2131363626) ?: return@lookup
            // Children of section two are tracked in their own variable because they are searched
            // inside sectionTwoView rather than the root view.
            var missingChildId = 2131362034
            run sectionTwoLookup@{
                val actionButton =
                    ViewBindings.findChildViewById<View>(sectionTwoView, 2131362034) as CttButton?
                        ?: return@sectionTwoLookup
                missingChildId = 2131362285
                // This lookup and the later ones without a val only verify that the child exists;
                // a child of the wrong type makes the nullable cast throw ClassCastException
                // instead of taking the return path.
                ViewBindings.findChildViewById<View>(sectionTwoView, 2131362285) as LinearLayoutCompat?
                    ?: return@sectionTwoLookup
                missingChildId = 2131364363
                ViewBindings.findChildViewById<View>(sectionTwoView, 2131364363) as ImageView?
                    ?: return@sectionTwoLookup
                missingChildId = 2131365184
                ViewBindings.findChildViewById<View>(sectionTwoView, 2131365184) as TextView?
                    ?: return@sectionTwoLookup
                missingChildId = 2131365185
                val messageText =
                    ViewBindings.findChildViewById<View>(sectionTwoView, 2131365185) as TextView?
                        ?: return@sectionTwoLookup
                missingChildId = 2131365186
                ViewBindings.findChildViewById<View>(sectionTwoView, 2131365186) as TextView?
                    ?: return@sectionTwoLookup
                missingChildId = 2131365212
                ViewBindings.findChildViewById<View>(sectionTwoView, 2131365212) as TextView?
                    ?: return@sectionTwoLookup
                // The binding keeps only the message text, the root cast to CoordinatorLayout and
                // the action button, so section two's root must be a CoordinatorLayout.
                val sectionTwo = CoordinatorButtonBinding(
                    messageText,
                    sectionTwoView as CoordinatorLayout,
                    actionButton
                )
                // Although it sits inside the section two block, this lookup searches the root
                // view and returns to the outer label, so a missing toolbar is reported through
                // missingId rather than missingChildId.
                missingId = 2131365102
                val toolbar =
                    ViewBindings.findChildViewById<View>(view, 2131365102) as MainScreenCenteredToolbar?
                        ?: return@lookup
                val root = view as ConstraintLayout
                binding = ProgressSectionBinding(
                    root,
                    divider,
                    progressIndicator,
                    sectionOne,
                    sectionTwo,
                    toolbar
                )
                // Returning here skips both throws; reaching either throw means some lookup
                // returned early.
                return root
            }
            // Resolved with sectionTwoView's resources; getResourceName throws
            // Resources.NotFoundException if the id has no resource name.
            val resourceName = sectionTwoView.resources.getResourceName(missingChildId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments this block is skipped, so reasonCode and cliAmount stay null and
        // section visibility is left as the layout defines it.
        arguments?.let {
            reasonCode = it.getString("requestCliReasonCode")
            cliAmount = it.getString("cliAmount")

            // toString on a null reason code yields the text "null", which matches no case and
            // falls to the else branch; the error event is tracked for every value, that one
            // included.
            val reason = reasonCode.toString()
            viewModel.analyticsTracker.track(RequestCreditLimitIncreaseErrorEvent(reason))
            // Several codes share one message pair; for example 401, 40100 and 40102 all use the
            // expired token strings. Each listed code shows section one with its texts, while any
            // other code shows the progress indicator, section two and the divider.
            when (reason) {
                "CL002" -> showStatus(
                    getString(R.string.request_cli_success_section_two_title_error_cl002),
                    getString(R.string.request_cli_success_section_two_subtitle_error_cl002),
                    showSectionOne = true
                )
                "CL011" -> showStatus(
                    getString(R.string.request_cli_success_section_two_title_error_cl011),
                    getString(R.string.request_cli_success_section_two_subtitle_error_cl011),
                    showSectionOne = true
                )
                "CL004" -> showStatus(
                    getString(R.string.request_cli_success_section_two_title_error_cl004),
                    getString(R.string.request_cli_success_section_two_subtitle_error_cl004),
                    showSectionOne = true
                )
                "401", "40100", "40102" -> showStatus(
                    getString(R.string.request_cli_success_section_two_title_expired_token),
                    getString(R.string.request_cli_success_section_two_subtitle_expired_token),
                    showSectionOne = true
                )
                "2500", "CL003", "CL008" -> showStatus(
                    getString(R.string.request_cli_success_section_two_title_error_cl003),
                    getString(R.string.request_cli_success_section_two_subtitle_error_cl003),
                    showSectionOne = true
                )
                "CL007" -> showStatus(
                    getString(R.string.request_cli_success_section_two_title_error_siddt),
                    getString(R.string.request_cli_success_section_two_subtitle_error_siddt),
                    showSectionOne = true
                )
                "CL009" -> showStatus(
                    getString(R.string.request_cli_success_section_two_title_error_cl009),
                    getString(R.string.request_cli_success_section_two_subtitle_error_cl009),
                    showSectionOne = true
                )
                "CL013" -> showStatus(
                    getString(R.string.request_cli_success_section_two_title_error_cl013),
                    getString(R.string.request_cli_success_section_two_subtitle_error_cl013),
                    showSectionOne = true
                )
                "CL014" -> showStatus(
                    getString(R.string.request_cli_success_section_two_title_error_cl014),
                    getString(R.string.request_cli_success_section_two_subtitle_error_cl014),
                    showSectionOne = true
                )
                "CL015" -> showStatus(
                    getString(R.string.request_cli_success_section_two_title_error_cl015),
                    getString(R.string.request_cli_success_section_two_subtitle_error_cl015),
                    showSectionOne = true
                )
                "CL005" -> showStatus(
                    getString(R.string.request_cli_success_section_two_title_error_cl005),
                    getString(R.string.request_cli_success_section_two_subtitle_error_cl005),
                    showSectionOne = true
                )
                else -> showStatus("", "", showSectionOne = false)
            }
        }

        // Runs after the visibility choice and whether or not arguments were present, so both
        // action buttons get their style and listener even when their section is hidden.
        binding.toolbar.setTitle(getString(R.string.credit_limit_increase_toolbar_title))
        binding.sectionTwo.actionButton.setEnabledStyle(true)
        binding.sectionOne.actionButton.setEnabledStyle(true)
        // The indicator is set to its third step, which matches the REQUEST_CLI_STEP3 event
        // tracked in onCreate.
        binding.progressIndicator.setRequestCLIProgress("ThirdStep")
        binding.sectionTwo.messageText.text = cliAmount
        binding.sectionTwo.actionButton.setOnClickListener(
            CreditLimitSecondaryClickListener(
                this
            )
        )
        binding.sectionOne.actionButton.setOnClickListener(CreditLimitClickListener(this))
        // INVISIBLE rather than GONE keeps the back button's space in the toolbar while hiding it.
        binding.toolbar.setBackButtonVisibility(View.INVISIBLE)
    }

    /**
     * With showSectionOne true, subtitleText takes subTitle and titleText takes title, while the
     * progress indicator, section two and the divider are hidden. With false, those three are
     * shown, section one is hidden and its texts are left unchanged.
     */
    fun showStatus(subTitle: String, title: String, showSectionOne: Boolean) {
        if (showSectionOne) {
            binding.sectionOne.subtitleText.text = subTitle
            binding.sectionOne.titleText.text = title
            binding.progressIndicator.visibility = View.GONE
            binding.sectionTwo.rootLayout.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.sectionOne.rootLayout.visibility = View.VISIBLE
        } else {
            binding.progressIndicator.visibility = View.VISIBLE
            binding.sectionTwo.rootLayout.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.sectionOne.rootLayout.visibility = View.GONE
        }
    }
}
