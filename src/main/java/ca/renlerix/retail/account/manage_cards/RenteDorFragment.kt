/*
 * Lists the user's cards and adapts the screen to the login type found on the current account.
 * onCreateView checks the required views in order and builds a RenteDorBinding. onViewCreated then
 * hides sections by login type and by whether the view model reports active cards, subscribes one
 * shared observer to viewModel.completed and wires the click listeners. onDestroy detaches that
 * same observer instance.
 */
package ca.renlerix.retail.account.manage_cards

import account.rentedor.BankCardsLoadListener
import account.rentedor.BankCardsObserver
import account.rentedor.RenteDorViewModel
import account.rentedor.MergeStatusClickListener
import account.rentedor.NavigateClickListener
import app.bank.repository.BankAccountRepository
import app.ui.base.BaseNavFragment
import androidx.viewbinding.ViewBindings
import managecardsbinding.RenteDorBinding
import product.ProductCode
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import ca.renlerix.retail.account.R
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttCenteredToolbar
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RenteDorFragment : BaseNavFragment<RenteDorViewModel>(RenteDorViewModel::class.java) {

    lateinit var binding: RenteDorBinding

    @JvmField
    val observer = BankCardsObserver(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558852, container, false)
        // id of the first required view that is missing from the layout
        var missingId = 2131363419
        run lookup@{
            val addCardButton = ViewBindings.findChildViewById<View>(view, 2131363419) as TextView? ?: return@lookup
            missingId = 2131363429
            val cardsHeader = ViewBindings.findChildViewById<View>(view, 2131363429) ?: return@lookup
            missingId = 2131363486
            val cardsSection = ViewBindings.findChildViewById<View>(view, 2131363486) as TextView? ?: return@lookup
            missingId = 2131363489
            val emptyState = ViewBindings.findChildViewById<View>(view, 2131363489) as TextView? ?: return@lookup
            missingId = 2131363490
            // Checked for presence only; the layout is not stored in the binding.
            ViewBindings.findChildViewById<View>(view, 2131363490) as LinearLayout? ?: return@lookup
            missingId = 2131363492
            val mergeStatusButton = ViewBindings.findChildViewById<View>(view, 2131363492) as TextView?
                ?: return@lookup
            missingId = 2131364464
            val loader = ViewBindings.findChildViewById<View>(view, 2131364464) as CTCLottieLoaderView?
                ?: return@lookup
            // The root must be a CoordinatorLayout, or the cast throws ClassCastException.
            val root = view as CoordinatorLayout
            binding = RenteDorBinding(
                root, addCardButton, cardsHeader, cardsSection, emptyState, mergeStatusButton, loader
            )
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes by instance the observer registered in onViewCreated.
        viewModel.completed.removeObserver(observer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar: CttCenteredToolbar = view.findViewById(R.id.toolbar)

        // Turns the login product code into its enum name: CTT, OMP and OMR keep their own names,
        // and every other code becomes OMX, which then falls to the else branch below.
        val loginType: String = when (BankAccountRepository.getLoginType(viewModel.accountManager.getAccount())) {
            ProductCode.CTT -> ProductCode.CTT.name
            ProductCode.OMP -> ProductCode.OMP.name
            ProductCode.OMR -> ProductCode.OMR.name
            else -> ProductCode.OMX.name
        }

        // Matches on the name strings produced above, so a CTT login goes to the first branch and
        // an OMX login to the last.
        when (loginType) {
            "CTT" -> {
                // CTT hides the cards section and header whether or not cards are active; the
                // merge status button stays visible.
                binding.cardsSection.visibility = View.GONE
                binding.cardsHeader.visibility = View.GONE
            }
            "OMP", "OMR" -> {
                // OMP and OMR always hide the merge button and header, and when the view model
                // reports no active cards they also hide the cards section and the empty-state
                // text.
                binding.apply {
                    mergeStatusButton.visibility = View.GONE
                    cardsHeader.visibility = View.GONE
                    if (!viewModel.hasActiveCards()) {
                        cardsSection.visibility = View.GONE
                        cardsHeader.visibility = View.GONE
                        emptyState.visibility = View.GONE
                    }
                }
            }
            else -> {
                // For other login types the cards section and header are hidden only when the view
                // model reports no active cards.
                if (!viewModel.hasActiveCards()) {
                    binding.cardsSection.visibility = View.GONE
                    binding.cardsHeader.visibility = View.GONE
                }
            }
        }

        // Observing with viewLifecycleOwner ties the subscription to the view's lifecycle rather
        // than the fragment's.
        viewModel.completed.observe(viewLifecycleOwner, observer)
        binding.mergeStatusButton.setOnClickListener(MergeStatusClickListener(this))
        binding.cardsSection.setOnClickListener(BankCardsLoadListener(this))
        binding.addCardButton.setOnClickListener(NavigateClickListener(this))
    }
}
