package ca.renlerix.retail.dashboard.dashboard.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.Instrumented
import app.ui.dialog3.ConfirmationDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * On resume, watches the loading state for the coach marks when the feature flag is on and no deep link is pending.
 */
@Instrumented
internal class CoachMarkOnResumeObserver(private val fragment: TriangleDashBoardHomeFragment) :
    DefaultLifecycleObserver {
    private var observedViewOwner: LifecycleOwner? = null

    override fun onResume(owner: LifecycleOwner) {
        with(fragment) {
            // Any non-empty deepLinkUri, as set by CardClickHandler, suppresses the coach marks
            // for this resume.
            val isReferralCodeRedirect = arguments?.getString("deepLinkUri")
                .isNullOrEmpty().not()
            if (viewModel.applicationSettings.featureFlags.isEnabled("featureFlagCTMoneyCoachmark_Android")
                && !isReferralCodeRedirect && observedViewOwner !== viewLifecycleOwner
            ) {
                observedViewOwner = viewLifecycleOwner
                val loadingCallback = HomeLoadingCallback(fragment)
                // Tied to viewLifecycleOwner, so the callback is removed when the view is
                // destroyed.
                viewModel.offersLoadingView.observe(viewLifecycleOwner) { loadingCallback.invoke(it) }
            }
        }
    }

    /**
     * Dismisses a showing dialog, then shows the redeem pause dialog and launches the next coach mark step.
     */
    internal class CoachMarkDialogJob(private val fragment: TriangleDashBoardHomeFragment) {

        /** Runs the job in the fragment's lifecycle scope. */
        fun start() {
            fragment.lifecycleScope.launch { run() }
        }

        suspend fun run() {
            // Waits 500 ms before touching dialogs.
            delay(500)
            with(fragment) {
                if (dialog?.isShowing == true) {
                    dialog?.dismiss()
                }

                // Continues only while the fragment is added and its parentFragmentManager has not
                // saved its state.
                if (isAdded && !parentFragmentManager.isStateSaved) {
                    viewModel.feedback.dismissDialog()
                    dismissActiveDialog()

                    ConfirmationDialog(RefreshUserIdAction(fragment)).also {
                        // Stored before show, so a later dismissActiveDialog can reach this
                        // dialog.
                        activeDialogFragment = it
                        it.show(requireActivity().supportFragmentManager, "redeemPauseDialog")
                    }
                    // Integer quarters of the screen width. For 1080 px: quarter 270, fab 540,
                    // rewardsCard 810.
                    val screenWidth = resources.displayMetrics.widthPixels
                    val quarterItemSize = screenWidth / 4
                    val fab = quarterItemSize * 2
                    val rewardsCard = quarterItemSize * 3
                    fragment.lifecycleScope.launch {
                        fragment.showRedeemLockCoachMark(fab, rewardsCard)
                    }
                }
            }
        }
    }
}
