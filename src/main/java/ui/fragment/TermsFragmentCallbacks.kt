package ui.fragment

import X2.F_2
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

    fun navigateToLinkedCard(navController: F_2)

    /**
     * This is the only member with a default body. It does nothing unless an implementer overrides
     * it.
     */
    fun navigateWithCard(navController: F_2, lmsProfileId: String, lmsToken: String, card: LoyaltyCard) {

    }

    fun navigateToRegistration(navController: F_2)

    /**
     * Suspending, so both validation calls must run inside a coroutine.
     */
    suspend fun validateCard(): Boolean

    suspend fun linkCard(): Boolean
}
