/*
 * Hosts the Compose screen for setting up a payment arrangement. onCreate parses the navigation
 * arguments, and onViewCreated starts the view model's load with the transient reference id and
 * watches errorVisible. While errorVisible is true, a Boolean observer hides the activity's bottom
 * navigation view; when it turns false, the observer shows it again. Back presses are intercepted:
 * the fragment sends an analytics event, then opens a confirmation dialog whose buttons carry
 * ArrangementAction and IndexedFunction0 built with this fragment.
 */
package ca.renlerix.bank.brilanix.payment_arrangement

import analytics.events.PtpPaymentEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import app.ui.base.BaseViewModelFragment
import ca.renlerix.bank.brilanix.R
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dialog.DialogHelper
import app.navigation.logging.BackPressHandler
import ptp.ArrangementAction
import ptp.ArrangementContent
import ptp.IndexedFunction0
import ptp.ArrangementViewModel
import ptp.PtpPaymentArrangementFragmentArgs

class PtpPaymentArrangementFragment : BaseViewModelFragment<ArrangementViewModel>(ArrangementViewModel::class.java), BackPressHandler {

    lateinit var args: PtpPaymentArrangementFragmentArgs
    /**
     * Kept in a field so that onDestroyView can remove this same instance; the safe call skips the
     * update when the activity has no banking_nav_view.
     */
    private val observer: Observer<Boolean> = Observer { show ->

        if (show) {
            requireActivity().findViewById<View>(ca.renlerix.bank.R.id.banking_nav_view)?.visibility =
                View.GONE

        } else {
            requireActivity().findViewById<View>(ca.renlerix.bank.R.id.banking_nav_view)?.visibility =
                View.VISIBLE

        }
    }

    /**
     * Every back press opens the dialog and reports true.
     */
    override fun onBackPressed(): Boolean {
        showBackDialog()
        return true
    }

    private fun showBackDialog() {
        // The event is sent before the isAdded check, so it is recorded even when no dialog can be
        // shown.
        viewModel.analyticsEventBus.dispatch(PtpPaymentEvent("back_promise"))
        // requireActivity and getString throw IllegalStateException on a detached fragment, which
        // is why the dialog is guarded here.
        if (isAdded) {
            DialogHelper.showDialog(
                requireActivity(),
                title = getString(R.string.ptp_cancel_title),
                message = getString(R.string.ptp_cancel_message),
                positiveBtnText = getString(R.string.ptp_cancel_positive_button_text),
                negativeBtnText = getString(R.string.ptp_cancel_negative_button_text),
                iconRes = ca.renlerix.retail.core.R.drawable.ic_warning,
                cancelableTouchOutside = true,
                cancelable = true,
                positiveAction = ArrangementAction(this, 0),
                negativeAction = IndexedFunction0(this, 0)
            )
        } else {
            LogInstrumentation.i("Fragment not attached", "Fragment not attached to the fragment manager")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments; args must be set
        // here because onViewCreated reads it later.
        args = PtpPaymentArrangementFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ArrangementContent(fragment = this@PtpPaymentArrangementFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.errorVisible.removeObserver(observer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Runs on every view creation, so a view rebuilt from the back stack starts the load
        // again.
        viewModel.startLoad(args.transientReferenceId)
        viewModel.errorVisible.observe(viewLifecycleOwner, observer)


    }
}
