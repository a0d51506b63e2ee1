package ca.renlerix.retail.ecom.presentation.fee

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the fee disclaimer screen: its title and the description shown under it.
 */
class FeeDisclaimerFragmentArgs(val title: String, val description: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeeDisclaimerFragmentArgs = FeeDisclaimerFragmentArgs(
            requireNotNull(bundle.getString("title")) { "Required argument \"title\" is missing" },
            requireNotNull(bundle.getString("description")) { "Required argument \"description\" is missing" }
        )
    }
}
