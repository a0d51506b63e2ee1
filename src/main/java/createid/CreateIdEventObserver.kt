/*
 * Reacts to one-shot navigation events from the create-ID screen. It hides the keyboard, reads the
 * event's content once, and navigates to email verification or password reset, carrying the
 * fragment's origin argument along.
 */
package createid

import app.util2.KeyboardUtils
import ca.renlerix.retail.simplifiedregistration.create_id.CreateIdNavigation
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment
import functions.OneArgFunction
import livedata.ext.Event2

class CreateIdEventObserver(private val fragment: CtcCreateIdFragment) : OneArgFunction<Event2<CreateIdNavigation>, Unit> {

    override fun invoke(event: Event2<CreateIdNavigation>) {
        KeyboardUtils.hideKeyboard(fragment.binding.container)
        val navigation = event.getContentIfNotHandled()

        // A null result, or any navigation other than the two handled cases, reaches the else
        // branch, which turns the loading state on.
        when (navigation) {
            is CreateIdNavigation.NavigateToOTP -> {
                fragment.navController.navigate(
                    ActionCreateIdToVerifyEmail(
                        navigation.email,
                        navigation.regToken,
                        fragment.navArgs.origin
                    )
                )
            }
            is CreateIdNavigation.NavigateToResetPassword -> {
                fragment.navController.navigate(
                    ActionCreateIdToResetPassword(
                        navigation.email,
                        fragment.navArgs.origin
                    )
                )
            }
            else -> fragment.onLoadingChanged(true)
        }
    }

}
