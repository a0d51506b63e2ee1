/*
 * Shows a statement details screen with a toolbar title and a button that navigates up.
 * onCreateView inflates the fragment layout and wraps it in ToolbarScreenBinding. onViewCreated
 * depends on that binding already being set when it fills in the title and the click listener.
 */
package ca.renlerix.retail.bank.card.transactions.statement_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseNavFragment
import app.ui.binding4.ToolbarScreenBinding
import com.newrelic.agent.android.instrumentation.Instrumented
import app.connectivity.ConnectivityViewModel
import ca.renlerix.retail.common.widget.NavigateUpClickListener

@Instrumented
class StatementDetailsFragment :
    BaseNavFragment<ConnectivityViewModel>(ConnectivityViewModel::class.java) {

    lateinit var binding: ToolbarScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_statement_details, container, false)
        // The binding attaches to the layout inflated on the line above, so that layout must
        // contain the views ToolbarScreenBinding expects.
        binding = ToolbarScreenBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(getString(R.string.bank_transactions_statement_details))
        binding.actionButton.setOnClickListener(NavigateUpClickListener())
    }
}
