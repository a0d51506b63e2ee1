package ca.renlerix.retail.landing

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Sealed class for LandingAction
 */
@Instrumented
sealed class LandingAction {
    /**
     * Sign in with a rewards account
     */
    data object RewardsSignIn : LandingAction()

    /**
     * Sign in with a bank Mastercard
     */
    data object MastercardSignIn : LandingAction()

    /**
     * Create an Account
     */
    data object CreateAccount : LandingAction()
}
