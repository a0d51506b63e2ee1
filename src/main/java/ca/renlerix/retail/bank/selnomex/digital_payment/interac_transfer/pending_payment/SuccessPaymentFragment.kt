/*
 * Shows the success screen after an Interac e-Transfer. A ComposeView renders
 * SuccessPaymentContent built from the fragment. An enabled no-op back callback keeps back presses
 * from leaving while the fragment is started. Navigation arguments are parsed in onCreate.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.payment.PendingPaymentViewModel
import app.payment.SuccessPaymentContent
import app.payment.SuccessPaymentFragmentArgs
import app.ui.base.BaseNavFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SuccessPaymentFragment : BaseNavFragment<PendingPaymentViewModel>(PendingPaymentViewModel::class.java) {
    lateinit var args: SuccessPaymentFragmentArgs

    class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            // no-op
        }
    }

    /**
     * Added with this fragment as the lifecycle owner, so the callback is removed automatically
     * when the fragment is destroyed.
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
        args = SuccessPaymentFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            // SuccessPaymentContent is called through invoke with the composer of this setContent
            // block, so it runs as part of this composition.
            SuccessPaymentContent(this@SuccessPaymentFragment).invoke(currentComposer, 0)
        }
    }
}
