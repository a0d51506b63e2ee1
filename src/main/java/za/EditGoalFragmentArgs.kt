/*
 * Carries the float ctmAmount navigation argument and reads it back from a Bundle.
 */
package za

import android.os.Bundle

/** Arguments of the edit-goal screen: the member's CTM amount. */
data class EditGoalFragmentArgs(val ctmAmount: Float) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditGoalFragmentArgs {
            bundle.classLoader = EditGoalFragmentArgs::class.java.classLoader
            // containsKey is checked first because getFloat returns 0 for a missing key, which
            // would pass as a real amount.
            if (!bundle.containsKey("ctmAmount")) {
                throw IllegalArgumentException("Required argument \"ctmAmount\" is missing and does not have an android:defaultValue")
            }
            return EditGoalFragmentArgs(bundle.getFloat("ctmAmount"))
        }
    }
}
