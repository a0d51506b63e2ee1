/*
 * Hosts the rewards screen. The view model is registered as a lifecycle observer, two LiveData
 * streams are observed for the view's lifetime, and the content is a ComposeView running
 * RewardsScreen. After view creation, a deep link with section=recent-transaction raises the
 * showRewards flag for half a second. The injected reward contract is what the callback classes in
 * this package use for login, links and scanners. showErrorDialog builds the non-cancellable earn
 * points dialog, whose primary button leads to login.
 */
package ca.renlerix.retail.loyalty.card_transactions

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.loyalty.card_transactions.widgets.SpotlightOverlayDialog
import ui.fragment.TermsFragmentCallbacks
import app.dialog2.AlertDialogHost
import app.dialog2.DialogBuilder
import javax.inject.Inject
import kotlin.jvm.internal.Ref

/**
 * [BaseNavFragment] implementation for the View Card and transactions features.
 */
class RewardsFragment : BaseNavFragment<CardTransactionsViewModel>(
    CardTransactionsViewModel::class.java
) {

    /**
     * The overlay shown most recently, if any; SpotlightOverlayCallback checks it so that only one
     * visible overlay exists at a time.
     */
    var overlay: SpotlightOverlayDialog? = null

    private val argsLazy by navArgs<RewardsFragmentArgs>()

    /**
     * Injected, so it is unset until injection runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var rewardContract: TermsFragmentCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model follows this screen's lifecycle: on each start it reloads the member's profile.
        lifecycle.addObserver(viewModel)

        viewModel.rewardContract.showError()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed, and a recreated view gets fresh ones without duplicates.
        viewModel.hasNoTransactions.observe(viewLifecycleOwner, LiveDataObserver(VisibilityCallback(this)))

        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            LiveDataObserver(RewardsAccountObserver(this))
        )

        return ComposeView(requireContext()).apply {
            setContent {
                RewardsScreen(this@RewardsFragment)()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The section check ignores case, so RECENT-TRANSACTION matches too; any other or missing
        // section does nothing.
        if (argsLazy.deepLinkUri != null) {
            val deepLinkUri = Uri.parse(argsLazy.deepLinkUri)
            deepLinkUri?.let {
                val section = it.getQueryParameter("section")
                if (!section.isNullOrEmpty() &&
                    section.equals("recent-transaction", true)
                ) {
                    // showRewards is the flag the screen scrolls to the recent transactions on
                    // (PerformScrollIfRequired); it is reset 500 ms later so a later link scrolls again.
                    viewModel.showRewards.postValue(true)
                    Handler(Looper.getMainLooper()).postDelayed(
                        PostFalseRunnable(viewModel),
                        500
                    )
                }
            }
        }
    }

    /**
     * Shows the Earn Points dialog.
     */
    fun showErrorDialog() {
        // The listener is created before show() returns the dialog, so it gets a reference that is
        // filled right after, letting a primary click dismiss the dialog.
        val dialogRef = Ref.ObjectRef<AlertDialogHost>()
        val dialog = DialogBuilder().apply {
            layoutId = R.layout.dialog_earn_points
            heading = getString(R.string.loyalty_earn_more_points_title)
            imageUrl = R.drawable.ic_circle_stars_icon
            clickableText = getString(R.string.generic_primary_not_now)
            description = getString(R.string.loyalty_earn_more_points_desc)
            listener = DialogActionListener(dialogRef, this@RewardsFragment)
        }.show(requireActivity())
        dialogRef.element = dialog
        // Back presses and outside taps do not close it.
        dialog.isCancelable = false
    }
}
