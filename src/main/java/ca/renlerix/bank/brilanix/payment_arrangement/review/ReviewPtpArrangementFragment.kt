/*
 * Shows the review step of a payment arrangement as Compose content and reacts to four LiveData
 * values on its view model. isSuccess, isSessionExpired, showError and errorMessageResId each get
 * a dedicated observer object built with this fragment. The observers are created once per
 * fragment instance, attached to the view lifecycle in onViewCreated and detached in
 * onDestroyView. Two public dialog helpers are not called from within this class: a server-error
 * notice and a cancel confirmation that navigates home.
 */
package ca.renlerix.bank.brilanix.payment_arrangement.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseViewModelFragment
import ca.renlerix.bank.brilanix.R
import dialog.DialogHelper
import app.ptp.ErrorDialogObserver
import app.ptp.NavigateHomeOnSuccessObserver
import app.ptp.PaymentArrangementReviewViewModel
import app.ptp.ReviewPtpObserver
import app.ptp.ReviewPtpArrangementArgs
import app.ptp.ReviewScreenContent
import app.ptp.ShowRetryDialogObserver

class ReviewPtpArrangementFragment :
    BaseViewModelFragment<PaymentArrangementReviewViewModel>(PaymentArrangementReviewViewModel::class.java) {

    var retryCount = 0

    lateinit var args: ReviewPtpArrangementArgs

    private val statusObserver = NavigateHomeOnSuccessObserver(this)

    private val dateObserver = ShowRetryDialogObserver(this)

    private val errorObserver = ReviewPtpObserver(this)

    private val amountObserver = ErrorDialogObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // args is lateinit; reading it before onCreate has run throws
        // UninitializedPropertyAccessException.
        args = ReviewPtpArrangementArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // ReviewScreenContent is constructed with the fragment and then invoked as a
                // function inside the composition.
                ReviewScreenContent(this@ReviewPtpArrangementFragment)()
            }
        }
    }

    /**
     * The observers live in fields and outlive the view; detaching them leaves them free to be
     * bound to the next view's lifecycle owner, since LiveData rejects one observer attached with
     * two different owners.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.isSuccess.removeObserver(statusObserver)
        viewModel.isSessionExpired.removeObserver(dateObserver)
        viewModel.showError.removeObserver(errorObserver)
        viewModel.errorMessageResId.removeObserver(amountObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isSuccess.observe(viewLifecycleOwner, statusObserver)
        viewModel.isSessionExpired.observe(viewLifecycleOwner, dateObserver)
        viewModel.showError.observe(viewLifecycleOwner, errorObserver)
        viewModel.errorMessageResId.observe(viewLifecycleOwner, amountObserver)
    }


    /** Any error code that ErrorDialogObserver does not list: the server-error dialog, OK only closes it. */
    fun showGenericError() {
        // The positional arguments follow the order of the named call below: title, message,
        // positive text, empty negative text, icon, touch-outside cancel true, cancelable false,
        // then the two no-op actions.
        DialogHelper.showDialog(
            requireActivity(),
            getString(R.string.server_error_title),
            getString(R.string.server_error_description),
            getString(R.string.server_error_button_title),
            "",
            R.drawable.ic_error_dialog_icon,
            true,
            false,
            {},
            {}
        )
    }

    fun showCancelDialog() {
        // With empty negative text and a no-op negative action, the positive button is the only
        // real choice; it navigates to the home fragment through the navigation action.
        DialogHelper.showDialog(
            requireActivity(),
            title = getString(R.string.ptp_review_cancel_title),
            message = getString(R.string.ptp_review_cancel_message),
            positiveBtnText = getString(R.string.ptp_review_cancel_positive_button_text),
            negativeBtnText = "",
            iconRes = ca.renlerix.retail.core.R.drawable.ic_warning,
            cancelableTouchOutside = true,
            cancelable = false,
            positiveAction = ({
                findNavController().navigate(R.id.action_to_home_fragment)
            }),
            negativeAction = {}
        )
    }


}
