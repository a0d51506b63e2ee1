/*
 * Runs the payment review screen: it shows ReviewPaymentContent in Compose, asks the view model's
 * client for payment promises when the view is built, and observes the view model's LiveData
 * through handler objects built from this fragment. In onCreate it also binds to a Custom Tabs
 * browser service, so openPaymentLink can later open the link in a warmed-up tab. It unbinds in
 * onDestroy. Results from that tab return through an activity-result launcher. The two dialog
 * methods report errors and send the same analytics event.
 */
package ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment

import analytics.events.DigitalPaymentEvent
import app.prefs.AppPreferences
import app.ptp.payment.NavigateAfterReviewAction
import app.ptp.payment.NavigateUpFallbackAction
import app.ptp.payment.ETransferInfoHandler
import app.ptp.payment.PaymentErrorObserver
import app.ptp.payment.PaymentPromisesHandler
import app.ptp.payment.PaymentResultCallback
import app.ptp.payment.PromisesCallback
import app.ptp.payment.PtpEndObserver
import app.ptp.payment.PtpReferenceObserver
import app.ptp.payment.PtpReviewViewModel
import app.ptp.payment.PtpStartObserver
import app.ptp.payment.ReviewDialogObserver
import app.ptp.payment.ReviewPaymentContent
import app.ptp.payment.ReviewPtpPaymentFragmentArgs
import app.ptp.payment.StaticValueFunction
import app.ptp.payment.StorageFunction
import app.ui.base.BaseViewModelFragment
import ca.renlerix.app.SharedPreferencesHelper
import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Observer
import ca.renlerix.bank.brilanix.R
import com.newrelic.agent.android.instrumentation.Instrumented
import dialog.DialogHelper
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto

@Instrumented
class ReviewPtpPaymentFragment :
    BaseViewModelFragment<PtpReviewViewModel>(PtpReviewViewModel::class.java) {

    lateinit var args: ReviewPtpPaymentFragmentArgs
    /**
     * These three fields form a chain: onCreate creates the connection, the connected callback
     * fills the client and the session, and a disconnect or onDestroy clears them.
     */
    private var serviceConnection: CustomTabsServiceConnection? = null
    private var connectionSession: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null
    /**
     * True only when bindCustomTabsService reported success; onDestroy unbinds only in that case,
     * because unbinding a connection that was never bound throws.
     */
    private var serviceBound = false
    private val loadingObserver = PtpReferenceObserver(this)
    private val errorObserver = PaymentErrorObserver(this)
    private val successObserver = PtpStartObserver(this)
    private val navigationObserver = ReviewDialogObserver(this)
    private val closeObserver = PtpEndObserver(this)
    /**
     * When url is null, openPaymentLink opens no tab but still performs the collOffer preference
     * writes.
     */
    var returnUrl: String? = null
    var url: String? = null
    var paymentPromises: PaymentPromisesDto? = null
    /**
     * Must be assigned before openPaymentLink runs with ptpEntry "collOffer", or the lateinit
     * access throws.
     */
    lateinit var cttUserSettings: AppPreferences

    fun showServiceUnavailableDialog() {
        viewModel.analyticsTracker.dispatch(DigitalPaymentEvent("DDP_Interac_service_unavailable_Android"))
        DialogHelper.showDialog(
            requireActivity(),
            getString(R.string.etransfer_error_heading),
            getString(R.string.etransfer_service_unavailable_content),
            getString(R.string.alert_ok),
            "",
            R.drawable.ic_interac_warning,
            true,
            false,
            NavigateUpFallbackAction(this),
            StaticValueFunction(0)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = ReviewPtpPaymentFragmentArgs.fromBundle(requireArguments())
        serviceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                componentName: ComponentName,
                customTabsClient: CustomTabsClient
            ) {
                this@ReviewPtpPaymentFragment.connectionSession = customTabsClient
                // Warm-up is requested as soon as the client arrives, before any link is known, so
                // that a later openPaymentLink can open faster.
                customTabsClient.warmup(0L)
                this@ReviewPtpPaymentFragment.customTabsSession =
                    this@ReviewPtpPaymentFragment.connectionSession?.newSession(BrowserCallback())
            }

            override fun onServiceDisconnected(name: ComponentName) {
                this@ReviewPtpPaymentFragment.connectionSession = null
                this@ReviewPtpPaymentFragment.customTabsSession = null
            }
        }
        // getPackageName returns null when no installed browser supports Custom Tabs; nothing is
        // bound then, serviceBound stays false and the link is later launched without a session.
        CustomTabsClient.getPackageName(requireContext(), null)?.let {
            // The cast is needed because a var property cannot be smart-cast; it was assigned just
            // above, so it is non-null here.
            serviceBound = CustomTabsClient.bindCustomTabsService(
                requireContext(),
                it,
                serviceConnection as CustomTabsServiceConnection
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The promises request is sent on every view creation, with loadingState set to true
            // first; its result goes to PromisesCallback, which is given this view model.
            viewModel.let {transactionSuccessViewModel ->
                transactionSuccessViewModel.loadingState.value = true
                val brilaNixAlias = args.paymentAmountData.transientReference
                transactionSuccessViewModel.brilaNixClient.retrievePaymentPromises(brilaNixAlias, PromisesCallback(transactionSuccessViewModel))
            }
            setContent {
                ReviewPaymentContent(
                    reviewPtpPaymentFragment = this@ReviewPtpPaymentFragment
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the reused field observers so that onViewCreated can register the same
        // instances against the next view's lifecycle owner; transferInfo and promisesData get new
        // Observer objects each time and are left to the lifecycle.
        viewModel.let {
            it.referenceIdData.removeObserver(loadingObserver)
            it.errorCode.removeObserver(errorObserver)
            it.dialogVisible.removeObserver(successObserver)
            it.submitting.removeObserver(navigationObserver)
            it.confirmed.removeObserver(closeObserver)
        }
    }

    override fun onDestroy() {
        // Unbinding happens before super.onDestroy, while the fragment is still attached and
        // requireContext succeeds.
        if (serviceBound) {
            serviceConnection?.let { requireContext().unbindService(it) }
            serviceBound = false
        }
        connectionSession = null
        customTabsSession = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.let {
            it.referenceIdData.observe(viewLifecycleOwner, loadingObserver)
            it.transferInfo.observe(
                viewLifecycleOwner,
                Observer(ETransferInfoHandler(this))
            )

            it.errorCode.observe(viewLifecycleOwner, errorObserver)
            it.dialogVisible.observe(viewLifecycleOwner, successObserver)
            it.submitting.observe(viewLifecycleOwner, navigationObserver)
            it.confirmed.observe(viewLifecycleOwner, closeObserver)

            it.promisesData.observe(
                this@ReviewPtpPaymentFragment.viewLifecycleOwner,
                Observer(PaymentPromisesHandler(this))
            )
        }
    }

    /**
     * Unlike showServiceUnavailableDialog, this shows the generic error text and the secondary
     * button label, and passes NavigateAfterReviewAction and StorageFunction as its actions.
     */
    fun showErrorDialog() {
        viewModel.analyticsTracker.dispatch(DigitalPaymentEvent("DDP_Interac_service_unavailable_Android"))
        DialogHelper.showDialog(
            requireActivity(),
            getString(R.string.etransfer_error_heading),
            getString(R.string.etransfer_error_content),
            getString(R.string.etransfer_error_secondary_button),
            "",
            R.drawable.ic_interac_warning,
            true,
            false,
            NavigateAfterReviewAction(this),
            StorageFunction(0)
        )
    }

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * fragment is created, as registerForActivityResult requires; the launched tab's result goes
     * to PaymentResultCallback.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PaymentResultCallback(this)
    )

    fun openPaymentLink() {
        url?.let { link ->
            CustomTabsIntent.Builder(customTabsSession).apply {
                setShowTitle(false)
            }.build().apply {
                intent.data = Uri.parse(link)
                launcher.launch(intent)
            }
        }
        // For the collOffer entry, the dashboard banner type and this payment's transientReference
        // are saved to preferences whether or not a tab was opened.
        if (args.ptpEntry == "collOffer") {
            SharedPreferencesHelper.putString(
                cttUserSettings.preferences,
                "bank_dashboard_commitment_banner_type",
                "Collection_Offer_Banner"
            )
            SharedPreferencesHelper.putString(
                cttUserSettings.preferences,
                "transientReferenceId",
                args.paymentAmountData.transientReference
            )
        }
    }
}
