/*
 * Shows the payment success screen in a ComposeView backed by BraroDexPaymentViewModel, and blocks
 * the back button the same way as the pending screen, with an enabled callback that does nothing.
 */
package ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.brarodex.BraroDexPaymentViewModel
import app.brarodex.PtpPaymentSuccessComposable
import app.ui.base.BaseNavFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PtpPaymentSuccessFragment :
    BaseNavFragment<BraroDexPaymentViewModel>(BraroDexPaymentViewModel::class.java) {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val ptpPaymentSuccessCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                /* Nothing needs to be done here */
            }
        }
        // Using this fragment as the lifecycle owner removes the callback automatically when the
        // fragment is destroyed, so back is blocked only while this screen exists.
        requireActivity().onBackPressedDispatcher.addCallback(this, ptpPaymentSuccessCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PtpPaymentSuccessComposable(this@PtpPaymentSuccessFragment).invoke(currentComposer, 0)
            }
        }
    }
}
