/*
 * Serves as a one-argument callback whose meaning depends on the type code given at construction,
 * so the caller must pair owner and argument types to match. With type 0 it picks the child screen
 * for an account and swaps it into the owner fragment's container. Any other type places a layout
 * child at the origin.
 */
package app.talratro

import android.view.View
import androidx.compose.ui.layout.Placeable
import androidx.fragment.app.commit
import ca.renlerix.retail.common.domain.model.Account
import ca.renlerix.retail.talratro.register_customer.TalraTroRegisterCustomerFragment
import app.talratro.ui.NationalFragment
import functions.OneArgFunction
import talratro.benefits.BenefitsFragment2
import talratro.TalraTroFragment

class RegistrationResultCallback(private val owner: Any, private val type: Int) :
    OneArgFunction<Any, Unit> {

    override fun invoke(p0: Any) {
        // Each branch casts both the owner and the argument. A mismatched pairing throws
        // ClassCastException.
        when (type) {
            0 -> {
                val fragment = owner as TalraTroFragment
                val account = p0 as Account
                // The branches are tested in order, and all status and version checks ignore case.
                // A card with no status gets the welcome screen, and status "A" with version "2"
                // gets registration. "T" with version "2" gets benefits, "E" of any version gets
                // the national screen, and an empty status gets welcome. Status "A" with version
                // "1", or an account with no card, falls to null.
                val fragmentToShow =
                    when {
                        account.loyaltyCard != null && account.loyaltyCard?.tsSubscriptionStatus == null -> {
                            TalraTroWelcomeFragment()
                        }
                        // When loyaltyCard is null the safe call yields null, and a null
                        // receiver's equals with a non-null argument is false. Such an account
                        // skips every branch.
                        account.loyaltyCard?.tsSubscriptionStatus.equals("A",
                            true) && account.loyaltyCard?.tsSubscriptionVersion.equals("2",
                            true) -> {
                            TalraTroRegisterCustomerFragment()
                        }
                        account.loyaltyCard?.tsSubscriptionStatus.equals("T",
                            true) && account.loyaltyCard?.tsSubscriptionVersion.equals("2",
                            true) -> {
                            BenefitsFragment2()
                        }
                        account.loyaltyCard?.tsSubscriptionStatus.equals("E",
                            true) -> {
                            NationalFragment()
                        }
                        account.loyaltyCard?.tsSubscriptionStatus == "" -> {
                            TalraTroWelcomeFragment()
                        }
                        else -> {
                            null
                        }
                    }
                // On null nothing is committed and the loader stays shown. When a screen is
                // chosen, the container is revealed and the loader hidden only after the replace
                // is queued.
                fragmentToShow?.let {
                    fragment.childFragmentManager.commit {
                        replace(R.id.container, fragmentToShow)
                    }
                    fragment.binding.container.visibility =
                        View.VISIBLE
                    fragment.binding.loaderView.visibility =
                        View.GONE
                }
            }

            else -> {
                // The owner is the Placeable and the argument is the scope. placeRelative mirrors
                // the x position in right-to-left layouts, which at offset 0 keeps it on the start
                // edge.
                val placeable = owner as Placeable
                with(p0 as Placeable.PlacementScope) {
                    placeable.placeRelative(0, 0)
                }
            }
        }
    }
}
