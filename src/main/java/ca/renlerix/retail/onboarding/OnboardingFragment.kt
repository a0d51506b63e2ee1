/*
 * Hosts the onboarding flow. A ComposeView renders the pages from the view model, while
 * OnboardingStateHandler observes the view model's UI state and uses this fragment's two
 * permission launchers and its settings. The launchers report back through
 * NotificationPermissionCallback and LocationPermissionCallback, which also read this fragment's
 * fields.
 */
package ca.renlerix.retail.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import app.navigation.logging.BackPressHandler
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.analytics.event.dratabex.OnboardingEvent
import com.newrelic.agent.android.instrumentation.Instrumented
import app.prefs.AppPreferences

@Instrumented
class OnboardingFragment : BaseNavFragment<OnboardingViewModel>(
    OnboardingViewModel::class.java), BackPressHandler {

    /**
     * The callbacks and the state handler read this, so it must be assigned before they run.
     */
    lateinit var cttUserSettings: AppPreferences

    /**
     * Registered in a property initializer, during construction, because registerForActivityResult
     * must be called before the fragment is created.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), NotificationPermissionCallback(this))

    val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), LocationPermissionCallback(this))


    /**
     * Finishes the host activity and returns true to mark the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        val activity = requireActivity()
        activity.finish()
        return true
    }

    /**
     * The observer registration and the start event run on every view creation, so recreating the
     * view sends onboarding_start_new again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Observe state from ViewModel (only for permissions/navigation)
        viewModel.onboardingUiState.observe(viewLifecycleOwner, OnboardingStateHandler(this))

        // Track onboarding start
        viewModel.analyticsEventBus.dispatch(OnboardingEvent(onboardingStep = "onboarding_start_new"))

        // The Compose content is bound to the same view model that the state handler reads.
        return ComposeView(requireContext()).apply {
            setContent {
                OnboardingPages(viewModel)
            }
        }
    }


}
