package activation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The card activation success screen's arguments: the product code of the card just activated. */
class CardActivationSuccessFragmentArgs(val productCode: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardActivationSuccessFragmentArgs =
            CardActivationSuccessFragmentArgs(requireNotNull(bundle.getString("productCode")) {
                "Argument \"productCode\" is missing and does not have an android:defaultValue"
            })
    }
}
