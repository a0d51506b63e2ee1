/*
 * Presents the pay-now screen as Compose content and requests the payment result for the transient
 * reference id as soon as the fragment is created. Two LiveData streams drive the screen.
 * cardBlocked feeds a PaymentSuccessObserver kept in a field, while paymentInfo feeds a
 * PaymentInfoConsumer made fresh on each view creation. Back presses open a cancel dialog whose
 * negative button runs CardBrandNavigation.
 */
package ca.renlerix.bank.brilanix.ptp_interac_pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseViewModelFragment
import ca.renlerix.bank.brilanix.R
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dialog.DialogHelper
import app.navigation.logging.BackPressHandler
import app.ptp2.CardBrandNavigation
import app.ptp2.PaymentInfoConsumer
import app.ptp2.PaymentSuccessObserver
import app.ptp2.PtpPayNowContent
import app.ptp2.PtpPayNowFragmentArgs
import app.ptp2.PtpPayNowViewModel

class PtpPayNowFragment :
    BaseViewModelFragment<PtpPayNowViewModel>(PtpPayNowViewModel::class.java),
    BackPressHandler {

    lateinit var args: PtpPayNowFragmentArgs

    private val observer = PaymentSuccessObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = PtpPayNowFragmentArgs.fromBundle(requireArguments())
        // Called in onCreate rather than onViewCreated, so it runs once per fragment instance and
        // not again when the view is rebuilt.
        viewModel.getPaymentResult(transientReferenceId = args.transientReferenceId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent { PtpPayNowContent(this@PtpPayNowFragment) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.cardBlocked.observe(viewLifecycleOwner, observer)
        // The function value is SAM-converted into an Observer
        viewModel.paymentInfo.observe(
            viewLifecycleOwner,
            PaymentInfoConsumer(this)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the field-held observer is removed here, so that this same instance can be attached
        // to the next view.
        viewModel.cardBlocked.removeObserver(observer)
    }

    /**
     * Every back press opens the dialog and reports true; unlike the arrangement screen, no
     * analytics event is sent first.
     */
    override fun onBackPressed(): Boolean {
        showBackDialog()
        return true
    }

    /**
     * Here CardBrandNavigation (leave to the card or dashboard screen) is tied to the negative button. The positive button only
     * dismisses the dialog, the reverse of the arrangement screen.
     */
    fun showBackDialog() {
        // requireActivity and getString throw on a detached fragment, so the dialog is shown only
        // when attached; otherwise the else branch just logs.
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
                positiveAction = ({}),
                negativeAction = CardBrandNavigation(this)
            )
        } else {
            LogInstrumentation.i(
                "Fragment not attached",
                "Fragment not attached to the fragment manager"
            )
        }
    }
}
