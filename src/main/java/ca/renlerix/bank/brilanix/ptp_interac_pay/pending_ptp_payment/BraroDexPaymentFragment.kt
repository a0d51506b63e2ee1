/*
 * Shows the pending payment screen in Compose on top of BraroDexPaymentViewModel. onCreate reads
 * the navigation args, and onViewCreated uses them to request the transfer list and then
 * subscribes handler objects to the view model's LiveData. onDestroyView detaches the observers
 * held in fields. An enabled back callback that does nothing consumes back presses while the
 * fragment is active, so the back button cannot leave this screen.
 */
package ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment

import analytics.events.DigitalPaymentEvent
import app.ui.base.BaseViewModelFragment
import app.brarodex.NoOpFunction0
import dialog.DialogHelper
import app.brarodex.PaymentCompletionHandler
import app.brarodex.PaymentFragmentObserver
import app.brarodex.PaymentSuccessObserver
import app.brarodex.PendingPaymentContent
import app.brarodex.BraroDexPaymentFragmentArgs
import app.brarodex.BraroDexPaymentViewModel
import app.brarodex.PendingReminderObserver
import app.navigation2.UnitSwitchAction2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import ca.renlerix.bank.brilanix.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BraroDexPaymentFragment :
    BaseViewModelFragment<BraroDexPaymentViewModel>(BraroDexPaymentViewModel::class.java) {

    /**
     * These three observers are kept as fields rather than created per view, so onDestroyView can
     * remove the exact instances that onViewCreated registered.
     */
    private val statusObserver = PaymentFragmentObserver(this)
    private val messageObserver = PaymentSuccessObserver(this)
    private val resultObserver = PendingReminderObserver(this)
    lateinit var args: BraroDexPaymentFragmentArgs

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from construction and bound to this fragment's lifecycle by addCallback(this,
        // ...), so the dispatcher sends back presses here instead of popping the screen; the empty
        // body makes back a no-op.
        val braroDexCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                /* Nothing needs to be done here */
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, braroDexCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads args.transientReferenceId and args.paymentId;
        // reading the lateinit earlier would throw.
        args = BraroDexPaymentFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PendingPaymentContent(fragment = this@BraroDexPaymentFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData rejects adding one observer instance under a different lifecycle owner, so the
        // reused field observers are detached here before a recreated view observes them again.
        viewModel.errorCode.removeObserver(statusObserver)
        viewModel.errorVisible.removeObserver(messageObserver)
        viewModel.limitExceeded.removeObserver(resultObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.let {
            // The request is sent before any observer is attached; LiveData hands the latest value
            // to an observer once it becomes active, so a result that arrives first is still
            // delivered.
            it.getTransferList(
                transientId = args.transientReferenceId,
                paymentId = args.paymentId
            )
            it.transferDetails.observe(
                viewLifecycleOwner,
                Observer(PaymentCompletionHandler(this))
            )

            it.errorCode.observe(viewLifecycleOwner, statusObserver)
            it.errorVisible.observe(viewLifecycleOwner, messageObserver)
            it.limitExceeded.observe(viewLifecycleOwner, resultObserver)
        }
    }

    fun showServiceUnavailableDialog() {
        viewModel.analyticsEventBus.dispatch(DigitalPaymentEvent("DDP_Interac_service_unavailable_Android"))
        DialogHelper.showDialog(
            requireActivity(),
            getString(R.string.etransfer_error_heading),
            getString(R.string.etransfer_service_unavailable_content),
            getString(R.string.alert_ok),
            "",
            R.drawable.ic_interac_warning,
            false,
            false,
            NoOpFunction0(),
            UnitSwitchAction2(0)
        )
    }
}
