package app.postaladdress

import analytics.events.AnalyticsEvent
import analytics.events.BankCardEvent
import android.os.Bundle
import ca.renlerix.bank.postal.address.PostalAddressFragment

/**
 * type selects the action. 0 treats target as a PostalAddressFragment; any other value returns
 * target, a message String.
 */
class PostalAddressBackAction(
    val target: Any,
    val type: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (type) {
            // Leaves the postal address screen, either back to the caller or to the card holder step
            0 -> {
                val fragment = target as PostalAddressFragment
                if (fragment.postalAddressInitiatedFrom.contentEquals(fragment.mailingAddressLabel)) {
                    fragment.requireActivity().onBackPressed()
                    fragment.viewModel.analyticsEventBus.post(
                        BankCardEvent(AnalyticsEvent.EXIT_WITHOUT_SAVING_ADDRESS_TAP.analyticsName)
                    )
                } else {
                    // Two entries are popped before navigating on, carrying the transient
                    // reference id forward.
                    fragment.navController.popBackStack()
                    fragment.navController.popBackStack()
                    val bundle = Bundle()
                    bundle.putString("transientReferenceId", fragment.transientReferenceId)
                    val isPrimaryCardHolder = fragment.isPrimaryCardHolder
                    // A null flag is left out of the bundle entirely, so the destination finds no
                    // key rather than false.
                    if (isPrimaryCardHolder != null) {
                        bundle.putBoolean("isPrimaryCardHolder", isPrimaryCardHolder)
                    }
                    fragment.navController.navigate(2131362442, bundle)
                }
                Unit
            }
            else -> target as String
        }
    }
}
