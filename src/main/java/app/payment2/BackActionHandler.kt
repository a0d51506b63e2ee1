/*
 * Runs the back action for one of two callers, picked by classCallType. For 0, the target is a map
 * of callbacks and the back step is delegated to its "payment_arrangement_back_action" entry. For
 * any other value, the target is a PersonalInformationFragment, and the handler either uses the
 * activity's back press or rewrites the navigation stack.
 */
package app.payment2

import android.os.Bundle
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment

/**
 * Back btn and Nav Icon tap handler class
 */
class BackActionHandler(private val target: Any, private val classCallType: Int) : () -> Unit {
    override fun invoke() {
        // Any value other than 0 takes the fragment branch, and a target of the wrong type fails
        // the cast with a ClassCastException.
        when (classCallType) {
            0 -> {
                // The !! throws if the map has no entry under this key, and the callback is always
                // given an empty argument array.
                val backAction =
                    (target as Map<String, (Array<Any?>) -> Unit>)["payment_arrangement_back_action"]!!
                backAction.invoke(emptyArray())

            }
            else -> {
                val target = (target as PersonalInformationFragment)
                // A null navigationFromWhichScreen makes the comparison false, so it falls through
                // to the stack rewrite below.
                if (target.navigationFromWhichScreen?.contains("NotifyMe") == true) {
                    target.requireActivity().onBackPressed()
                } else {
                    // Two entries are popped before navigating, so the new destination replaces
                    // them rather than stacking on top of them.
                    target.navController.popBackStack()
                    target.navController.popBackStack()
                    // The bundle passes transientReferenceId on and marks the destination as
                    // reached from "personalInformation".
                    val bundle = Bundle().apply {
                        putString(
                            "transientReferenceId",
                            target.transientReferenceId
                        )
                        putString(
                            "contactInformationSuccessFrom",
                            "personalInformation"
                        )
                    }
                    target.navController.navigate(R.id.personalInformationToContactInfoStartPagerFragmentAction, bundle)
                }
            }

        }
    }
}
