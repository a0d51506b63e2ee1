package ca.renlerix.bank.dashboard.home

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * A [ResultCallback] for handling the result of configuration loading.
 *
 * On success it signals navigation and either fetches the account information or, for an OMR bank
 * type, loads the flyers. On failure it signals that no navigation happens.
 */
@Instrumented
class ConfigLoadCallback(
    private val viewModel: BankDashBoardViewModel,
) : ResultCallback<String?> {

    override fun onSuccess(data: String?) {
        // Navigation is signalled before either branch, so it is set regardless of bank type.
        viewModel.navigationEvent.value = true
        if (!viewModel.hasOmrBankType()) {
            // Account information is fetched only when the bank type is not OMR, with a new
            // InitCallback for each load.
            viewModel.accountRepository.fetchAccount(viewModel.InitCallback())
        } else {
            viewModel.loadFlyers()
        }
    }

    override fun onFailure(throwable: Throwable) {
        // A failure loads neither accounts nor flyers.
        viewModel.navigationEvent.value = false
    }
}
