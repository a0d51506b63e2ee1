/*
 * Hosts the landing screen in a ComposeView and, while the view is started, routes the view
 * model's events to AuthFlowCollector.
 */
package ca.renlerix.retail.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.analytics.event.dratabex.OnboardingEvent

/**
 * [BaseNavFragment] subclass for landing page.
 */
class LandingFragment : BaseNavFragment<LandingViewModel>(LandingViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme {
                    // Tracked once when the landing content enters composition, not on recompositions.
                    LaunchedEffect(Unit) { viewModel.analyticsEventBus.dispatch(OnboardingEvent("value_prop_new")) }
                    LandingScreen(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED, so
        // activities are launched only from a started view, and the scope is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each view creation builds a new collector that holds this fragment for view model
            // and activity access.
            viewModel.events.collect(AuthFlowCollector(this@LandingFragment))
        }
    }
}
