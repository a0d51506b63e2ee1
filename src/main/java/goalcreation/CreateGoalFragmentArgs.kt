/*
 * Reads the create-goal screen's arguments from a Bundle. ctmAmount has no default, so a bundle
 * without that key is rejected with IllegalArgumentException.
 */
package goalcreation

import android.os.Bundle

/** Arguments of the create-goal screen: the member's CTM amount. */
data class CreateGoalFragmentArgs(val ctmAmount: Float) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateGoalFragmentArgs {
            // Gives the bundle this class's loader before any value is read from it.
            bundle.classLoader = CreateGoalFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("ctmAmount")) {
                throw IllegalArgumentException("Required argument \"ctmAmount\" is missing and does not have an android:defaultValue")
            }
            return CreateGoalFragmentArgs(bundle.getFloat("ctmAmount"))
        }
    }
}
