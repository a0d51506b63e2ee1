package ca.renlerix.retail.bank.selnomex.digital_payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.base.BaseNavFragment
import app.makepayment.MakePaymentViewModel
import app.ui.payment.NavigationContent

/**
 * Draws its whole UI in Compose; NavigationContent receives the fragment itself.
 */
class MakePaymentWebFragment : BaseNavFragment<MakePaymentViewModel> (MakePaymentViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No XML layout is inflated; the ComposeView is the fragment's root view.
        return ComposeView(requireContext()).apply {
            setContent { NavigationContent(this@MakePaymentWebFragment) }
        }
    }
}
