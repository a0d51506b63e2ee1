/*
 * Hosts the Interac card-selection screen. A ComposeView renders PaymentCardComposable with the
 * fragment itself. The fragment parses its navigation arguments, passes transientReferenceId to
 * the shared InteracPaymentViewModel, and watches duplicateCardError through PaymentDialogObserver
 * for the life of each view. Back presses go through showCancelDialog, which builds the dialog
 * only while the fragment is attached.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import dialog.DialogHelper
import app.interac.payment.CancelPayAction
import app.interac.payment.InteracPaymentViewModel
import app.interac.payment.NoOpAction
import app.interac.payment.PaymentCardComposable
import app.interac.payment.PaymentCardSelectionArgs
import app.interac.payment.PaymentDialogObserver
import app.navigation.logging.BackPressHandler
import app.ui.base.BaseNavFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Instrumented
class PaymentCardSelectionFragment: BaseNavFragment<InteracPaymentViewModel>(InteracPaymentViewModel::class.java), BackPressHandler {

    lateinit var args: PaymentCardSelectionArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was opened without a
        // bundle, so args is always set before onViewCreated reads it.
        args = PaymentCardSelectionArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            PaymentCardComposable(this@PaymentCardSelectionFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // stateObserver is one instance that outlives each view, so it is detached here when the
        // view goes away.
        viewModel.duplicateCardError.removeObserver(stateObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchPaymentInfo(args.transientReferenceId)
        // Because it is bound to viewLifecycleOwner, updates reach the observer only while the
        // view is at least started.
        viewModel.duplicateCardError.observe(
            viewLifecycleOwner,
            stateObserver
        )
    }

    private val stateObserver = PaymentDialogObserver(this)

    override fun onBackPressed(): Boolean {
        showCancelDialog()
        return true
    }

    fun showCancelDialog() {
        // requireActivity and getString throw when the fragment is not attached, so in that case
        // the method only logs.
        if (isAdded) {
            DialogHelper.showDialog(
                requireActivity(),
                getString(R.string.interac_etransfer_title_card_selection),
                getString(R.string.digital_payment_wallet_leave_exit_warning),
                getString(R.string.digital_payment_cancel),
                getString(R.string.digital_payment_continue),
                R.drawable.ic_interac,
                false,
                false,
                CancelPayAction(this),
                NoOpAction()
            )
        } else LogInstrumentation.i("Fragment not attached", "Fragment not attached to the fragment manager")
    }
}
