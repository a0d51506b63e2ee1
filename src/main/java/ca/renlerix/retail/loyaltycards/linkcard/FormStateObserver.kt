/*
 * Maps each FormState the fragment observes to a change in thirdInput, the year field, and for two
 * states to a dialog. SHOW_DIALOG clears the field and opens a DatePickerFragment seeded with
 * selectedYear. CACHE restores pendingValue, WRITE_DATE writes selectedYear, and EMPTY clears the
 * field. AGE_OF_MAJORITY clears the field, logs an error event for the linkCard or getCard screen,
 * and shows an access-denied dialog.
 */
package ca.renlerix.retail.loyaltycards.linkcard

import androidx.lifecycle.Observer
import app.linkcard.dialog.DatePickerFragment
import app.dialog9.CtcDialogBuilder
import analytics.events2.GetLoyaltyCardEvent
import analytics.events2.LinkLoyaltyCardEvent

class FormStateObserver(val fragment: LinkCardFormFragment) : Observer<FormState> {
    override fun onChanged(t: FormState) {
        when (t) {
            FormState.SHOW_DIALOG -> {
                fragment.binding.thirdInput.setText("")
                DatePickerFragment(fragment.selectedYear).also {
                    it.show(fragment.requireFragmentManager(), "DatePicker")
                    // The host is assigned after show(), as a DatePickerListener wrapping this
                    // fragment.
                    it.host = DatePickerListener(fragment);
                }
            }
            FormState.CACHE -> {
                fragment.binding.thirdInput.setText(fragment.pendingValue)
            }
            FormState.WRITE_DATE -> {
                fragment.binding.thirdInput.setText(fragment.selectedYear.toString())
            }
            FormState.EMPTY -> fragment.binding.thirdInput.setText("")
            FormState.AGE_OF_MAJORITY -> {
                fragment.binding.thirdInput.setText("")
                val viewmodel = fragment.viewModel as LinkCardFormViewModel
                val screen: String? = fragment.screenName
                // Any other screen name skips the event but still gets the dialog.
                when (screen) {
                    "linkCard" -> viewmodel.repository.dispatch(LinkLoyaltyCardEvent(null, "error_age_of_majority"))
                    "getCard" -> viewmodel.repository.dispatch(GetLoyaltyCardEvent(null, "error_age_of_majority"))

                }
                // Kept on the fragment so DialogDismissListener.onConfirm can dismiss it, since
                // that method asserts yearPicker is non-null.
                fragment.yearPicker =
                    CtcDialogBuilder().apply {
                        layoutId = R.layout.layout_year_of_birth_dialog
                        dialogHeading = fragment.getString(R.string.access_denied)
                        imageUrl = R.drawable.ic_my_card_door
                        buttonText = fragment.getString(R.string.ctc_got_it)
                        dialogDescription = fragment.getString(R.string.age_of_majority_error)
                        listener = DialogDismissListener(fragment)
                    }.show(fragment.requireActivity())

            }

        }

    }

}
