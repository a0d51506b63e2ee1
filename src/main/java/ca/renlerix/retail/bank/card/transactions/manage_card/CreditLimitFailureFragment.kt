/*
 * Shows a credit limit error screen with apology and system error texts and a retry button.
 * onCreateView binds the toolbar layout, and onViewCreated then fills the title, the texts and the
 * button listener, so binding must be set before that point.
 */
package ca.renlerix.retail.bank.card.transactions.manage_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bank.navigation.CreditLimitRetryClickListener
import app.bank.navigation.RenteDorViewModel
import app.ui.base.BaseNavFragment
import app.ui.binding4.ToolbarBinding
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CreditLimitFailureFragment :
    BaseNavFragment<RenteDorViewModel>(RenteDorViewModel::class.java) {

    private lateinit var binding: ToolbarBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_credit_limit_failure, container, false)
        binding = ToolbarBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.credit_limit)

        with(binding.toolbarContent) {

            // The retry button is set to its enabled style directly, so it is usable as soon as
            // the screen appears.
            actionButton.setEnabledStyle(true)

            subtitleText.text = getString(R.string.general_sorry)

            titleText.text = getString(R.string.system_error)

            // Inside with, this refers to toolbarContent, so the labelled this passes the fragment
            // to the retry listener.
            actionButton.setOnClickListener(CreditLimitRetryClickListener(this@CreditLimitFailureFragment))
        }

    }
}
