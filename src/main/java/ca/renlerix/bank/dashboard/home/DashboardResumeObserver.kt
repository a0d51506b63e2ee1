package ca.renlerix.bank.dashboard.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class DashboardResumeObserver(private val fragment: BankDashBoardHomeFragment) :
    DefaultLifecycleObserver {
    private var observedViewOwner: LifecycleOwner? = null
    override fun onResume(owner: LifecycleOwner) {
        val viewModel = fragment.viewModel
        // Runs on every resume. The observer is attached once per view, only when the coachmark flag is on,
        // hasOmrBankType is false, and no deepLinkUri argument was passed.
        if ((viewModel as BankDashBoardViewModel).applicationSettings.featureFlags.isEnabled("featureFlagCTMoneyCoachmark_Android")
            && !viewModel.hasOmrBankType()
        ) {
            val deepLinkUri = fragment.arguments?.getString("deepLinkUri")
            val viewOwner = fragment.viewLifecycleOwner
            if (deepLinkUri.isNullOrEmpty() && observedViewOwner !== viewOwner) {
                observedViewOwner = viewOwner
                viewModel.offersAvailableView.observe(
                    viewOwner,
                    Observer(LoadingStateHandler(fragment))
                )
            }
        }
    }
}
