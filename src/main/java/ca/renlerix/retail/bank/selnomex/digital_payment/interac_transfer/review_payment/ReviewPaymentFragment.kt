/*
 * Drives the payment review screen: it renders a Compose UI, connects view-model LiveData to
 * observers, and keeps a warmed-up Custom Tabs browser connection. onCreate reads the navigation
 * arguments and binds the Custom Tabs service. The connection callback then stores the client,
 * warms it up and opens a session, and a disconnect clears both. onViewCreated registers observers
 * against the view lifecycle, and onDestroyView removes the ones held in fields. onDestroy unbinds
 * the service only if binding succeeded, and the dialog and navigation methods are public so code
 * built with this fragment can reach them.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment

import android.content.ComponentName
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseNavFragment
import analytics.events.DigitalPaymentEvent
import ca.renlerix.bank.dashboard.home.DashboardMessages
import com.newrelic.agent.android.instrumentation.Instrumented
import dispatch.BrazeFlushAction
import dispatch.BrazeLazyAction
import dispatch.BrazeSessionAction
import dispatch.BrazeStringAction
import dispatch.ConfirmDialogObserver
import dispatch.ETransferSuccessHandler
import dispatch.PaymentErrorObserver
import dispatch.PaymentResultCallback
import dispatch.PaymentSubmitObserver
import dispatch.ReviewComposable
import dispatch.ReviewPaymentArgs
import dispatch.ReviewPaymentObserver
import dispatch.ReviewPaymentViewModel
import dialog.DialogHelper

@Instrumented
class ReviewPaymentFragment :
    BaseNavFragment<ReviewPaymentViewModel>(ReviewPaymentViewModel::class.java) {

    /**
     * Filled from the fragment arguments in onCreate and null before that.
     */
    var args: ReviewPaymentArgs? = null

    /**
     * Set when the Custom Tabs service connects and reset to null on disconnect, so both client
     * and session are null before binding completes or when no provider exists.
     */
    var customTabsClient: CustomTabsClient? = null
    var customTabsSession: CustomTabsSession? = null
    /** The e-Transfer's payment id (ETransferSuccessHandler), for the pending screen. */
    var paymentId: String? = null

    /**
     * Kept as fields, unlike the ETransferSuccessHandler created inline, so onDestroyView can
     * remove these exact instances.
     */
    private val paymentSubmitObserver = PaymentSubmitObserver(this)
    private val paymentErrorObserver = PaymentErrorObserver(this)
    private val reviewPaymentObserver = ReviewPaymentObserver(this)
    private val confirmDialogObserver = ConfirmDialogObserver(this)

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created; results are handed to PaymentResultCallback.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), PaymentResultCallback(this)
    )

    var serviceConnection: CustomTabsServiceConnection? = null
    var packageName: String? = null
    /**
     * True only when bindCustomTabsService reported success; onDestroy checks it because unbinding
     * a connection that was never bound throws.
     */
    private var serviceBound = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments.
        args = ReviewPaymentArgs.fromBundle(requireArguments())

        // The connection object exists before any bind attempt; binding happens only when a
        // default provider package is found, and its result is stored in serviceBound.
        serviceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                componentName: ComponentName,
                client: CustomTabsClient
            ) {
                customTabsClient = client
                try {
                    // A binder failure during warm-up is swallowed, and a session is still
                    // requested afterwards.
                    customTabsClient?.warmup(0L)
                } catch (ignored: RemoteException) {
                }
                // newSession may return null, so customTabsSession can stay null even while
                // connected.
                customTabsSession = customTabsClient?.newSession(ReviewPaymentCallback())
            }

            // Runs when the service goes away; clearing both fields stops later use of a dead
            // client.
            override fun onServiceDisconnected(name: ComponentName) {
                customTabsClient = null
                customTabsSession = null
            }
        }
        // Use package name to bind to the default custom tabs service provider, if there is one
        CustomTabsClient.getPackageName(requireContext(), null)?.let { packageName ->
            serviceBound = CustomTabsClient.bindCustomTabsService(requireContext(), packageName, serviceConnection as CustomTabsServiceConnection)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // this@ReviewPaymentFragment is used because inside apply, `this` means the
            // ComposeView, and the composable needs the fragment.
            setContent { ReviewComposable(this@ReviewPaymentFragment) }
        }

    override fun onDestroy() {
        // Unbinding is paired with the bind in onCreate rather than the view callbacks, so the
        // connection survives view recreation.
        if (serviceBound) {
            serviceConnection?.let { requireContext().unbindService(it) }
            serviceBound = false
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the four field-held observers are removed here; the ETransferSuccessHandler is
        // detached only through viewLifecycleOwner.
        viewModel.tmxData.removeObserver(paymentSubmitObserver)
        viewModel.errorCode.removeObserver(paymentErrorObserver)
        viewModel.genericError.removeObserver(reviewPaymentObserver)
        viewModel.limitError.removeObserver(confirmDialogObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they stop receiving updates when the view
        // is destroyed; each new view gets a fresh ETransferSuccessHandler.
        viewModel.tmxData.observe(
            viewLifecycleOwner, paymentSubmitObserver
        )
        viewModel.eTransferInfo.observe(
            viewLifecycleOwner, ETransferSuccessHandler(this@ReviewPaymentFragment)
        )
        viewModel.errorCode.observe(viewLifecycleOwner, paymentErrorObserver)
        viewModel.genericError.observe(viewLifecycleOwner, reviewPaymentObserver)
        viewModel.limitError.observe(viewLifecycleOwner, confirmDialogObserver)
    }

    fun showServiceUnavailableDialog() {
        // Posts the analytics event before the dialog is shown.
        viewModel.analyticsEventBus.post(DigitalPaymentEvent("DDP_Interac_service_unavailable_Android"))
        // Both cancel flags are false, so the dialog cannot be dismissed by a touch outside it or
        // by cancelling.
        DialogHelper.showDialog(
            activity = requireActivity(),
            title = getString(R.string.dde_error_dialog_title_tech_difficulty),
            message = getString(R.string.dde_error_dialog_description_tech_difficulty),
            positiveBtnText = getString(R.string.__ok),
            negativeBtnText = "",
            iconRes = 2131231456,
            cancelableTouchOutside = false,
            cancelable = false,
            positiveAction = BrazeStringAction(this, 0),
            negativeAction = BrazeLazyAction(0)
        )
    }

    fun showGenericErrorDialog() {
        // Posts the same analytics event as showServiceUnavailableDialog; only the message text
        // and the two button actions differ.
        viewModel.analyticsEventBus.post(DigitalPaymentEvent("DDP_Interac_service_unavailable_Android"))
        DialogHelper.showDialog(
            activity = requireActivity(),
            title = getString(R.string.dde_error_dialog_title_tech_difficulty),
            message = getString(R.string.draft_deposit_confirmation_try_again_later_message),
            positiveBtnText = getString(R.string.__ok),
            negativeBtnText = "",
            iconRes = 2131231456,
            cancelableTouchOutside = false,
            cancelable = false,
            positiveAction = BrazeFlushAction(0),
            negativeAction = BrazeSessionAction(0)
        )
    }

    fun navigateToConfirmation() {
        // Hands the transfer_confirmation destination id and this fragment's navController to
        // DashboardMessages.
        DashboardMessages.postMessage(R.id.transfer_confirmation, navController)
    }
}
