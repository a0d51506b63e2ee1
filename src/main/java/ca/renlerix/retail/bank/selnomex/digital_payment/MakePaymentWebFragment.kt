package ca.renlerix.retail.bank.selnomex.digital_payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseNavFragment
import app.makepayment.MakePaymentViewModel
import app.makepayment.PopBackStackWebHandler
import ca.renlerix.retail.bank.selnomex.digital_payment.compose.TermsScaffold

/**
 * Draws its whole UI in Compose: the make-payment terms page (the digital payment link) with a back that pops it.
 */
class MakePaymentWebFragment : BaseNavFragment<MakePaymentViewModel> (MakePaymentViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No XML layout is inflated; the ComposeView is the fragment's root view.
        return ComposeView(requireContext()).apply {
            // The terms scaffold with the back handler, as the decompiled NavigationContent lambda (kind 1) draws it.
            setContent { TermsScaffold(mapOf("make_payment_back_action" to PopBackStackWebHandler(this@MakePaymentWebFragment))) }
        }
    }
}
