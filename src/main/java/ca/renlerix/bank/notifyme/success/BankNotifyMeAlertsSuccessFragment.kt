/*
 * Shows the success screen of the NotifyMe alerts flow in a navigation fragment backed by
 * NorteToViewModel. onCreate copies the reference id and enrolment state from the arguments, and
 * onCreateView inflates and binds the layout. onViewCreated then posts a page-load analytics
 * event, sets up the toolbar and wires the two click listeners. The retry listener gets a bundle
 * that forwards those argument values plus a source-screen label.
 */
package ca.renlerix.bank.notifyme.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.events.NotifyMeAlertEvents
import app.ui.base.BaseNavFragment
import app.binding7.ToolbarListBinding
import app.navigation.logging.BackPressHandler
import app.notifyme.NorteToViewModel
import app.notifyme.NotifyMeSuccessClickListener
import app.notifyme.NotifyMeSuccessRetryListener
import app.prefs.AppPreferences
import ca.renlerix.bank.R

class BankNotifyMeAlertsSuccessFragment : BaseNavFragment<NorteToViewModel>(NorteToViewModel::class.java), BackPressHandler {
    /**
     * Assigned in onCreateView, and onViewCreated relies on that call running first.
     */
    private lateinit var binding: ToolbarListBinding

    @JvmField
    var eventTracker: AppPreferences? = null

    private var transientReferenceId: String? = null

    @JvmField
    var notifyMeEnrolmentState: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transientReferenceId = arguments?.getString("transientReferenceId")
        notifyMeEnrolmentState = arguments?.getString("notifyMeEnrolmentState")
    }

    // Back presses are consumed on this screen.
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.frag_bank_notifyme_alerts_enrolment_success, container, false)
        binding = ToolbarListBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.analyticsEventBus.post(NotifyMeAlertEvents("UnenrolmentSuccess_Page_Load"))

        binding.toolbar.title = getString(R.string.bankNotifyMe)
        // INVISIBLE hides the back button but keeps its layout space.
        binding.toolbar.setBackButtonVisibility(View.INVISIBLE)

        binding.listSection.viewBankLocationButton.setEnabledStyle(true)
        binding.listSection.viewBankLocationButton.setOnClickListener(NotifyMeSuccessClickListener(this))

        // Built once each time the view is created, so the retry listener sees the values as they
        // were at that point. Either string is null if the fragment had no argument for it.
        val bundle = Bundle().apply {
            putString("transientReferenceId", transientReferenceId)
            putString("notifyMeEnrolmentState", notifyMeEnrolmentState)
            putString("navigationFromWhichScreen", "NotifyMe Alerts Success")
        }

        binding.listSection.errorText.setOnClickListener(NotifyMeSuccessRetryListener(this, bundle))
    }
}
