/*
 * Shows the make-payment screen in Compose and loads the one-time payment it is about. onCreate
 * reads the navigation arguments into args. onViewCreated needs args for the transient reference
 * id, so onCreate must run first. onViewCreated asks the view model's network client for the
 * payment with a combined callback: one part drives viewModel.loading and PaymentInfoCallback
 * receives the result. It then observes paymentInfoLiveData with a PaymentInfoSaver bound to this
 * fragment.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseNavFragment
import app.callbacks.CallbackFactory
import ca.renlerix.retail.bank.selnomex.networking.model.PaymentInfo
import app.makepayment.MakePaymentComposable
import app.makepayment.MakePaymentFragmentArgs
import app.makepayment.MakePaymentViewModel
import app.makepayment.PaymentInfoCallback
import app.makepayment.PaymentInfoSaver

class MakePaymentFragment : BaseNavFragment<MakePaymentViewModel> (MakePaymentViewModel::class.java) {

    lateinit var args: MakePaymentFragmentArgs
    /**
     * Starts null and this class never writes it, so any reader must handle null.
     */
    var paymentInfo: PaymentInfo? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = MakePaymentFragmentArgs.fromBundle(requireArguments())

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent { MakePaymentComposable(this@MakePaymentFragment).invoke(currentComposer, 0) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModel = viewModel
        viewModel.bankSelnoMexNetwork.retrieveOneTimePayment(
            args.transientReferenceId,
            CallbackFactory.combine(
                CallbackFactory.loadingCallback<PaymentInfo>(viewModel.loading),
                PaymentInfoCallback(viewModel)
            )
        )

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, even while
        // the fragment lives on.
        viewModel.paymentInfoLiveData.observe(
            viewLifecycleOwner,
            PaymentInfoSaver(this)
        )
    }
}
