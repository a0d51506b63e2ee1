/*
 * Opens the tutorial link through the reward contract. The URL string resource is formatted with
 * the device's current language code, such as "fr". Nothing happens without an attached activity.
 */
package ca.renlerix.retail.loyalty.card_transactions

import androidx.core.net.toUri
import java.util.Locale

class OpenUrlCallback(private val fragment: RewardsFragment) : Function1<Array<*>, Unit> {
    override fun invoke(p0: Array<*>) {
        fragment.activity?.let {
            val url = fragment.getString(
                R.string.loyalty_reward_bphc_tutorial_url,
                Locale.getDefault().language
            ).toUri()
            fragment.rewardContract.openLink(it, url)
        }
    }
}
