/*
 * Reacts to a step-up error code for the fragment. Code 891, and any code not listed, shows a
 * StepUpAuthErrorDialog built from string resources. Code 900 navigates to the step-up screen
 * instead.
 */
package app.bank.navigation

import android.os.Bundle
import androidx.lifecycle.Observer
import app.stepup.StepUpAuthErrorDialog
import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment

class StepUpDialogObserver(val fragment: RenteDorFragment) : Observer<Int> {
    override fun onChanged(errorCode: Int) {
        when (errorCode) {
            891 -> {
                // The new dialog replaces whatever the fragment's stepUpAuthGenericErrorDialog
                // field held before, and is then shown.
                fragment.stepUpAuthGenericErrorDialog = StepUpAuthErrorDialog(
                    fragment.requireContext(), fragment.getString(2132017298),
                    fragment.getString(2132017299), fragment.getString(2132017431), fragment
                )
                fragment.stepUpAuthGenericErrorDialog.show()
                // Set after show, so a touch outside the dialog does not cancel it.
                fragment.stepUpAuthGenericErrorDialog.setCanceledOnTouchOutside(false)
            }
            900 -> {
                val bundle = Bundle()
                bundle.putString("transientReferenceId", fragment.transientReference)
                bundle.putString("stepUpInitiatedFrom", fragment.getString(2132017610))
                // The transient reference and the same string resource stored under
                // stepUpInitiatedFrom are passed as the StepUpDirections arguments.
                fragment.navController.navigate(
                    StepUpDirections(
                        fragment.transientReference.toString(),
                        fragment.getString(2132017610)
                    )
                )
            }
            else -> {
                // Any other code uses two different string resources and an empty third text.
                fragment.stepUpAuthGenericErrorDialog = StepUpAuthErrorDialog(
                    fragment.requireContext(), fragment.getString(2132018992),
                    fragment.getString(2132018839), "", fragment
                )
                fragment.stepUpAuthGenericErrorDialog.show()
                fragment.stepUpAuthGenericErrorDialog.setCanceledOnTouchOutside(false)
            }
        }
    }
}
