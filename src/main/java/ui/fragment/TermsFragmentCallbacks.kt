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

    fun showLoyaltyCardDialog(activity: FragmentActivity)

    fun openLink(activity: FragmentActivity, uri: Uri)

    fun dismissDialog()

    fun showTermsDialog(activity: FragmentActivity)

    fun navigateToLinkedCard(navController: NavController)

    /**
     * This is the only member with a default body. It does nothing unless an implementer overrides
     * it.
     */
    fun navigateWithCard(navController: NavController, lmsProfileId: String, lmsToken: String, card: LoyaltyCard) {

    }

    fun navigateToRegistration(navController: NavController)

    /**
     * Suspending, so both validation calls must run inside a coroutine.
     */
    suspend fun validateCard(): Boolean

    suspend fun linkCard(): Boolean
}
