/*
 * Navigates from the dashboard home fragment to the shortcut edit screen. It passes three flags,
 * read from the fragment's view model, that tell that screen which shortcuts apply to this user.
 * Any arguments passed to invoke are ignored.
 */
package ca.renlerix.bank.dashboard.home

import android.os.Bundle
import androidx.navigation.fragment.findNavController

public class AddShortcutNavigation(private val fragment: BankDashBoardHomeFragment) :
    (Array<out Any?>) -> Unit {

    override fun invoke(arguments: Array<out Any?>) {
        val args = Bundle()
        // String?.equals returns false when primaryCard or its relationship is null, so a missing
        // card counts as not supplemental. This match is case-sensitive.
        args.putBoolean(
            "isSupplementalUser",
            fragment.viewModel.primaryCard?.accountRelationship.equals("SUPPLEMENTAL")
        )
        // Status "A" and version "2" must both match, ignoring case, and a null loyalty card makes
        // each check false.
        args.putBoolean(
            "isSelectActive",
            fragment.viewModel.accountRepository.account.loyaltyCard?.tsSubscriptionStatus.equals(
                "A",
                ignoreCase = true
            ) &&
                    fragment.viewModel.accountRepository.account.loyaltyCard?.tsSubscriptionVersion.equals(
                        "2",
                        ignoreCase = true
                    )
        )
        args.putBoolean(
            "isFlyerEnabled",
            fragment.viewModel.applicationSettings.featureFlags.isEnabled("featureFlagTriangleFlyer_Android")
        )
        fragment.findNavController().navigate(R.id.action_shortcuts_edit_fragment, args)
    }
}
