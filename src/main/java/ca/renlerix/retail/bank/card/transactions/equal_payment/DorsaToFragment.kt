/*
 * Shows a toolbar screen that lists the transactions handed in through navigation arguments, or an
 * info header with formatted text when that list is empty. onCreate parses the arguments and
 * onCreateView inflates and binds the layout. onViewCreated then creates the adapter, posts an
 * analytics event, sets the title and fills either the list or the header. Both args and binding
 * must therefore be set before onViewCreated runs.
 */
package ca.renlerix.retail.bank.card.transactions.equal_payment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.dorsato.ConnectivityViewModel
import app.dorsato.DorsaToClickListener
import app.dorsato.DorsaToFragmentArgs
import app.dorsato.TransactionListAdapter
import app.ui.base.BaseNavFragment
import app.ui.binding4.ListToolbarBinding
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo
import analytics.events.TransactionISFEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DorsaToFragment :
    BaseNavFragment<ConnectivityViewModel>(ConnectivityViewModel::class.java) {

    lateinit var args: DorsaToFragmentArgs
    lateinit var dorsaToAdapter: TransactionListAdapter

    private lateinit var binding: ListToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsed in onCreate so the arguments are ready before any view work; requireArguments
        // throws if the fragment was created without an arguments bundle.
        args = DorsaToFragmentArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_equal_payment, container, false)
        binding = ListToolbarBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup adapter
        dorsaToAdapter = TransactionListAdapter(emptyList())
        binding.recyclerView.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = dorsaToAdapter
        }

        // Posted each time the view is created, so returning to this fragment from the back stack
        // sends the event again.
        viewModel.analyticsBus.post(TransactionISFEvent("triangle_isf_viewdetailpage"))
        // setup toolbar
        binding.toolbar.title = getString(R.string.balance_equal_payment)

        // populate data
        val transactions: List<BankCardTransactionInfo> = args.dorsaToData.transactions
        // Only one of the list and the header is shown: a non-empty list goes into the adapter,
        // while an empty list hides the RecyclerView and shows the header.
        if(!transactions.isEmpty()) {

            dorsaToAdapter.transactions = transactions
            // The adapter was built with an empty list, so the new list is followed by a full
            // refresh to draw every row.
            dorsaToAdapter.notifyDataSetChanged()

        } else {
            val clearText = getString(R.string.balance_equal_payment_info)
            // The string resource carries HTML markup, and legacy mode turns it into styled text
            // for the TextView.
            val text = Html.fromHtml(clearText, Html.FROM_HTML_MODE_LEGACY)
            binding.recyclerView.isVisible = false
            binding.headerBinding.root.isVisible = true
            binding.headerBinding.infoText.text = text
        }


        // The info button gets its listener in both branches, including when the header stays
        // hidden.
        binding.headerBinding.infoButton.setOnClickListener(DorsaToClickListener(this))

    }

}
