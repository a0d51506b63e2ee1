/*
 * Turns each landing action collected from the view model into an analytics dispatch and a launch
 * of AuthorizationActivity for a result. LandingFragment creates the collector and passes itself
 * in, so emit reaches the view model and the host activity through that fragment, and
 * requireActivity throws if the fragment is detached. The three cases differ only in the login
 * method saved, the source label tracked, the boolean extra and the request code.
 */
package ca.renlerix.retail.landing

import android.content.Intent
import ca.renlerix.retail.analytics.event.dratabex.OnboardingEvent
import ca.renlerix.retail.authorization.AuthorizationActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Class to handle Login and SignUp flow.
 */
class AuthFlowCollector(
    private val fragment: LandingFragment
) : FlowCollector<LandingAction> {
    override suspend fun emit(value: LandingAction) {
        // This is sent before the branch, so every action, including account creation, dispatches
        // the same completion event.
        fragment.viewModel.analyticsEventBus.dispatch(OnboardingEvent("onboarding_complete_new"))
        when (value) {
            is LandingAction.MastercardSignIn -> {
                fragment.viewModel.cttUserSettings.setLandingLoginMethod("BANK_LOGIN")
                fragment.viewModel.trackSignInSource("mastercard")
                // The launch goes through the activity rather than the fragment, so the result for
                // request code 12 is delivered to the activity's onActivityResult.
                fragment.requireActivity().startActivityForResult(
                    Intent(fragment.activity, AuthorizationActivity::class.java)
                        .putExtra("isBankLogin", true), 12
                )
            }
            is LandingAction.RewardsSignIn -> {
                fragment.viewModel.cttUserSettings.setLandingLoginMethod("TRIANGLE_LOGIN")
                fragment.viewModel.trackSignInSource("triangle")
                fragment.requireActivity().startActivityForResult(
                    Intent(fragment.activity, AuthorizationActivity::class.java)
                        .putExtra("isRegistration", false), 11
                )
            }
            is LandingAction.CreateAccount -> {
                // Account creation saves no landing login method, unlike the two sign-in cases.
                fragment.viewModel.trackSignInSource("registration")
                fragment.requireActivity().startActivityForResult(
                    Intent(fragment.activity, AuthorizationActivity::class.java)
                        .putExtra("isRegistration", true), 10
                )
            }
        }
    }
}
