package ui.fragment

import androidx.navigation.NavController
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import ca.renlerix.retail.common.domain.model.LoyaltyCard

interface TermsFragmentCallbacks {

    fun setProgressVisible(flag: Boolean)

    fun isConnected(): Boolean

    fun onBackPressed()

    fun showError()

    fun showLoyaltyCardDialog(activity: FragmentActivity) {}

    fun openLink(activity: FragmentActivity, uri: Uri)

    fun dismissDialog() {}

    fun showTermsDialog(activity: FragmentActivity) {}

    fun navigateToLinkedCard(navController: NavController) {}

    /**
     * Like the card-linking members around it, it does nothing unless an implementer overrides it;
     * the rewards screen's contract (RewardContractImpl) leaves them all as they are.
     */
    fun navigateWithCard(navController: NavController, lmsProfileId: String, lmsToken: String, card: LoyaltyCard) {

    }

    fun navigateToRegistration(navController: NavController) {}

    /**
     * Suspending, so both validation calls must run inside a coroutine.
     */
    suspend fun validateCard(): Boolean = false

    suspend fun linkCard(): Boolean = false

    // The rewards screen's contract, as RewardContractImpl implements it.

    fun openTalraTro(navigator: NavController)

    fun onRewardTransactionTapped()

    fun openPartialAuthorization(activity: FragmentActivity)

    fun openAccountSettings(navigator: NavController)

    fun startLogin(activity: FragmentActivity)

    suspend fun markCTMoneyTutorialComplete()

    suspend fun shouldShowCoachMarkOnRewards(): Boolean

    fun openBarcodeScanner(navigator: NavController, cardNumberKey: String, cardBalanceKey: String, card: LoyaltyCard)
}
