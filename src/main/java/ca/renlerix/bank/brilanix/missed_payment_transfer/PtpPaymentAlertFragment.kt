/*
 * Shows the payment alert Compose screen and records an event through the view model's network
 * client. onCreate parses navigation arguments and sends an event with type, channel, version and
 * language entries for the transientReferenceId. onViewCreated registers four observers on view
 * model LiveData, and onDestroyView removes them. Back presses, handled through BackPressHandler,
 * open a leave-confirmation dialog.
 */
package ca.renlerix.bank.brilanix.missed_payment_transfer

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.navigation.logging.BackPressHandler
import app.ui.base.BaseViewModelFragment
import app.payment.model.EventPayload
import app.payment.model.KeyValue
import app.ptp.alert.CancelNavigateAction
import app.ptp.alert.ErrorDialogObserver
import app.ptp.alert.NavigateUpObserver
import app.ptp.alert.NevermindNavigationAction
import app.ptp.alert.EmptyCallback
import app.ptp.alert.PaymentDialogObserver2
import app.ptp.alert.PaymentAlertContent
import app.ptp.alert.PaymentDialogObserver
import app.ptp.alert.BrilaNixViewModel
import app.ptp.alert.PtpPaymentAlertFragmentArgs
import ca.renlerix.bank.brilanix.R
import com.google.gson.Gson
import dialog.DialogHelper
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class PtpPaymentAlertFragment : BaseViewModelFragment<BrilaNixViewModel>(BrilaNixViewModel::class.java), BackPressHandler {
    lateinit var args: PtpPaymentAlertFragmentArgs
    @JvmField var requestCount = 0
    /**
     * Held as fields so onDestroyView removes the same observer instances that onViewCreated
     * registered.
     */
    val statusObserver = NavigateUpObserver(this)
    internal val dataObserver = ErrorDialogObserver(this)
    val errorObserver = PaymentDialogObserver(this)
    internal val resultObserver = PaymentDialogObserver2(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        args = PtpPaymentAlertFragmentArgs.fromBundle(requireArguments())
        val ptpViewModel = viewModel
        // Starts empty so recordEvent still receives an object if the Gson output fails to parse.
        var payloadJson = JSONObject()
        val entries = ArrayList<KeyValue>()
        entries.add(KeyValue("TYPE", "PAGE1"))
        entries.add(KeyValue("CHANNEL", "ANDROID"))
        entries.add(KeyValue("VERSION", "1.0"))
        // Locale.getDefault().language is a lowercase ISO code. A fr_CA device sends LANG F, while
        // en_CA or any other language sends E.
        if (Locale.getDefault().language == "fr") {
            entries.add(KeyValue("LANG", "F"))
        } else {
            entries.add(KeyValue("LANG", "E"))
        }
        // Convert the list to JSON
        val payload: String = Gson().toJson(EventPayload(entries))
        try {
            payloadJson = JSONObject(payload)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Because this runs in onCreate, the event is recorded once per fragment instance rather
        // than each time the view is recreated.
        ptpViewModel.brilaNixNetworkClient.recordEvent(
            EmptyCallback(),
            args.transientReferenceId,
            payloadJson
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // PaymentAlertContent is built with the fragment, and the resulting value is
                // invoked inside the composition.
                PaymentAlertContent(this@PtpPaymentAlertFragment)()
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.run {
            paymentSucceeded.removeObserver(statusObserver)
            errorMessageId.removeObserver(dataObserver)
            genericError.removeObserver(errorObserver)
            alreadyPaidError.removeObserver(resultObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {

            // Bound to viewLifecycleOwner, so a recreated view gets fresh registrations and
            // nothing is delivered after the view is gone.
            paymentSucceeded.observe(viewLifecycleOwner, statusObserver)
            errorMessageId.observe(viewLifecycleOwner, dataObserver)
            genericError.observe(viewLifecycleOwner, errorObserver)
            alreadyPaidError.observe(viewLifecycleOwner, resultObserver)
        }
    }

    fun showLeaveDialog() {
        DialogHelper.showDialog(
            requireActivity(),
            getString(R.string.coll_offer_accept_title),
            getString(R.string.coll_offer_accept_message),
            getString(R.string.coll_offer_agree),
            "",
            R.drawable.img_offer_accept,
            true,
            false,
            {},
            {}
        )
    }

    fun showExitConfirmation() {
        // requireActivity and getString throw IllegalStateException when the fragment is not
        // added. The dialog is therefore shown only while attached; otherwise the case is only
        // logged.
        if (isAdded) {
            DialogHelper.showDialog(
                requireActivity(),
                getString(R.string.leave_title),
                getString(R.string.leave_message),
                getString(R.string.leave_left),
                getString(R.string.leave_right),
                R.drawable.img_offer_accept,
                true,
                true,
                NevermindNavigationAction(this, 0),
                CancelNavigateAction(this)
            )
        } else {
            // Handle situation where fragment is not attached to the FragmentManager
            Log.i("Fragment not attached", "Fragment not attached to the fragment manager")
        }
    }

    override fun onBackPressed(): Boolean {
        showExitConfirmation()
        // Returns true on every call, after asking showExitConfirmation for the dialog.
        return true
    }

}
