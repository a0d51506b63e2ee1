/*
 * Shows a pending Interac e-Transfer. onViewCreated marks the view model as loading and asks
 * selnoMexNetworkClient for the transfer details by transient reference and payment id. It then
 * observes eTransferDetails and three error LiveData streams. The request callback receives the
 * view model, while ETransferResultHandler and the three stored observers receive the fragment, so
 * results go from the request into the view model and back to this fragment through them. Back
 * presses are swallowed while the fragment is started.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import analytics.events.DigitalPaymentEvent
import app.callbacks.CallbackFactory
import dialog.DialogHelper
import app.payment.ErrorCodeObserver
import app.payment.ETransferRequestCallback
import app.payment.ETransferResultHandler
import app.payment.PaymentResultObserver
import app.payment.PendingPaymentContent
import app.payment.PendingPaymentFragmentArgs
import app.payment.PendingPaymentObserver
import app.payment.PendingPaymentViewModel
import app.ui.base.BaseNavFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PendingPaymentFragment : BaseNavFragment<PendingPaymentViewModel>(PendingPaymentViewModel::class.java) {
    lateinit var args: PendingPaymentFragmentArgs

    /**
     * Enabled from construction and doing nothing in handleOnBackPressed, so it absorbs the back
     * gesture instead of passing it on.
     */
    class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            // no-op
        }
    }

    /**
     * Registering with this fragment as the lifecycle owner limits the callback to when the
     * fragment is started and drops it when the fragment is destroyed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This callback will only be called when Fragment is at least Started.
        val callback = BackPressCallback(true)

        // The callback can be enabled or disabled here or in handleOnBackPressed()
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = PendingPaymentFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            PendingPaymentContent(this@PendingPaymentFragment)()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the three stored observers are removed by hand, because each is one instance reused
        // across views.
        viewModel.errorCodeLiveData.removeObserver(paymentObserver)
        viewModel.generalErrorLiveData.removeObserver(statusObserver)
        viewModel.sessionErrorLiveData.removeObserver(errorObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transientReferenceId = args.transientReferenceId
        val paymentId = args.paymentId
        viewModel.loadingState.value = true
        viewModel.selnoMexNetworkClient.retrieveEtransferDetails(
            transientReferenceId,
            paymentId,
            CallbackFactory.combine(ETransferRequestCallback(viewModel))
        )
        // The Observer SAM constructor wraps ETransferResultHandler in a fresh Observer on every
        // view creation, and the end of viewLifecycleOwner detaches it.
        viewModel.eTransferDetails.observe(
            viewLifecycleOwner,
            Observer(ETransferResultHandler(this))
        )
        viewModel.errorCodeLiveData.observe(
            viewLifecycleOwner,
            paymentObserver
        )
        viewModel.generalErrorLiveData.observe(
            viewLifecycleOwner,
            statusObserver
        )
        viewModel.sessionErrorLiveData.observe(
            viewLifecycleOwner,
            errorObserver
        )
    }

    /**
     * Created once per fragment instance and reused for every view, which is why onDestroyView
     * removes them by reference.
     */
    private val paymentObserver = ErrorCodeObserver(this)
    private val statusObserver = PaymentResultObserver(this)
    private val errorObserver = PendingPaymentObserver(this)

    /**
     * Must run while the fragment is attached, since requireActivity and getString throw
     * otherwise. The analytics event is tracked before the dialog is built, and both actions
     * passed to DialogHelper are empty lambdas.
     */
    fun showServiceUnavailableDialog() {
        viewModel.analyticsEventBus.track(DigitalPaymentEvent("DDP_Interac_service_unavailable_Android"))
        DialogHelper.showDialog(
            requireActivity(),
            getString(R.string.interac_etransfer_title_service_unavailable),
            getString(R.string.interac_etransfer_message_service_unavailable),
            getString(R.string.digital_payment_continue),
            "",
            R.drawable.ic_interac,
            false,
            false,
            { /**no-op **/ },
            { /**no-op **/ },
        )
    }
}
