/*
 * On a true value, leaves the step-up screen for the destination chosen by comparing
 * fragment.stepUpInitiatedFrom with string resources; false, or an origin that matches no
 * resource, does nothing. Each branch builds its arguments from fields on the fragment, always
 * including transientReferenceId, plus data specific to that origin. The branches remove the
 * step-up screen in different ways: some navigate with popUpTo stepupAuthFragment inclusive, some
 * call popBackStack before navigating, and the first two navigate with generated directions and
 * request no pop.
 */
package bank.stepup

import ca.renlerix.app.R
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment
import app.common.SessionFlags

class NavigationObserver(private val fragment: StepUpAuthFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            // The conditions are checked in order and the first match wins; because they compare
            // against getString results, stepUpInitiatedFrom must hold the same resource text for
            // the current locale.
            when {
                fragment.stepUpInitiatedFrom == fragment.getString(R.string.lock_my_card) -> {
                    val bundle = Bundle()
                    bundle.putString("transientReferenceId", fragment.transientReferenceId)
                    // This branch passes the reference through the generated directions; the
                    // bundle built just above is not passed to navigate.
                    fragment.navController.navigate(
                        CardholderChangePinEntryDirections(fragment.transientReferenceId.toString()),
                    )
                }

                fragment.stepUpInitiatedFrom == fragment.getString(R.string.manage_user_access) -> {
                    fragment.navController.navigate(
                        SuppCardAuthUserEntryDirections(fragment.transientReferenceId),
                    )
                }

                fragment.stepUpInitiatedFrom == fragment.getString(R.string.notify_me_alerts) -> {
                    val bundle = Bundle()
                    bundle.putString("transientReferenceId", fragment.transientReferenceId)
                    // These bundle keys are case-sensitive, and the receiving screen must read
                    // them with exactly this spelling and casing.
                    bundle.putString("NotifyMePageType", fragment.notifyMePageType)
                    bundle.putString("navigationFromWhichScreen", fragment.navigationFromWhichScreen)
                    bundle.putString("notifyMeEnrolmentState", fragment.notifyMeEnrolmentState)
                    // The key is only added when the fragment flag is set, and its value is taken
                    // from SessionFlags, not from that flag.
                    if (fragment.notifyMeSuccessPage) {
                        bundle.putBoolean("NotifyMeSuccessPage", SessionFlags.notifyMeSuccessPage)
                    }
                    // The step-up screen is removed from the back stack
                    fragment.navController.navigate(
                        R.id.editAlertNavigationFragment,
                        bundle,
                        NavOptions.Builder().setPopUpTo(R.id.stepupAuthFragment, true).build(),
                    )
                }

                fragment.stepUpInitiatedFrom == fragment.getString(R.string.manage_postal_address) -> {
                    // This pops the top back stack entry before navigating, so the address screen
                    // is pushed in its place and Back returns to the screen that was below it.
                    fragment.navController.popBackStack()
                    val bundle = Bundle()
                    bundle.putString("transientReferenceId", fragment.transientReferenceId)
                    bundle.putString(
                        "postalAddressInitiatedFrom",
                        fragment
                            .getString(
                                R.string.manage_postal_address,
                            ),
                    )
                    // The parcelable is put even when it is null.
                    bundle.putParcelable("cardholderAddress", fragment.cardholderAddress)
                    val primaryCardHolder = fragment.primaryCardHolder
                    // The key is left out when the value is null, so the receiver sees the key
                    // missing rather than false.
                    if (primaryCardHolder != null) {
                        bundle.putBoolean("isPrimaryCardHolder", primaryCardHolder)
                    }

                    fragment.navController.navigate(R.id.address_postal_fragment, bundle)
                }

                fragment.stepUpInitiatedFrom == fragment.getString(R.string.notify_me) -> {
                    // When a page type is set, the step-up screen is not popped here and only the
                    // popUpTo option below removes it; when the page type is null, both run.
                    if (fragment.notifyMePageType == null) {
                        fragment.navController.popBackStack()
                    }
                    val bundle = Bundle()
                    bundle.putString("transientReferenceId", fragment.transientReferenceId)
                    bundle.putString("notifyMeEnrolmentState", fragment.notifyMeEnrolmentState)
                    bundle.putString("NotifyMePageType", fragment.notifyMePageType)
                    // Together with the phone branch, this is one of two branches that pass the
                    // telephone list.
                    bundle.putParcelableArrayList("retrieveCardHolder", fragment.cardHolderTelephones)
                    bundle.putString("navigationFromWhichScreen", fragment.navigationFromWhichScreen)
                    // As in the alerts branch, the key appears only when the fragment flag is set,
                    // and its value comes from SessionFlags.
                    if (fragment.notifyMeSuccessPage) {
                        bundle.putBoolean("NotifyMeSuccessPage", SessionFlags.notifyMeSuccessPage)
                    }
                    fragment.navController.navigate(
                        R.id.notifyMeIntroFragment,
                        bundle,
                        NavOptions.Builder().setPopUpTo(R.id.stepupAuthFragment, true).build(),
                    )
                }

                // The contact hub's phone and e-mail links: the screen that the hub opens for a cardholder already at level 2.
                fragment.stepUpInitiatedFrom == fragment.getString(R.string.phone_type) -> {
                    val bundle = Bundle()
                    bundle.putString("transientReferenceId", fragment.transientReferenceId)
                    bundle.putParcelableArrayList("retrieveCardHolder", fragment.cardHolderTelephones)
                    bundle.putString("notifyMeEnrolmentState", fragment.notifyMeEnrolmentState)
                    // The phone editor receives the phone list and the enrolment state; the e-mail
                    // branch below passes only the reference.
                    fragment.navController.navigate(
                        R.id.edit_phone_fragment,
                        bundle,
                        NavOptions.Builder().setPopUpTo(R.id.stepupAuthFragment, true).build(),
                    )
                }

                fragment.stepUpInitiatedFrom == fragment.getString(R.string.email_type) -> {
                    val bundle = Bundle()
                    bundle.putString("transientReferenceId", fragment.transientReferenceId)
                    fragment.navController.navigate(
                        R.id.edit_email_fragment,
                        bundle,
                        NavOptions.Builder().setPopUpTo(R.id.stepupAuthFragment, true).build(),
                    )
                }

                fragment.stepUpInitiatedFrom == fragment.getString(R.string.edit_alerts) -> {
                    // This reaches the same destination as the notify_me_alerts branch, but it
                    // pops first, navigates without options and passes only two arguments.
                    fragment.navController.popBackStack()
                    val bundle = Bundle()
                    bundle.putString("transientReferenceId", fragment.transientReferenceId)
                    bundle.putString("navigationFromWhichScreen", fragment.navigationFromWhichScreen)
                    fragment.navController.navigate(R.id.editAlertNavigationFragment, bundle)
                }
            }
        }
    }
}
