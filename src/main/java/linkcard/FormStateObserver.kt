/*
 * Turns each form action from the view model into a step on the link-card fragment: opening a date
 * picker, showing an information dialog with a screen-view analytics event, or resetting or
 * restoring the second input field. The dialog it builds is kept in fragment.dateHelper, which
 * DismissDialogListener later dismisses, so the two classes share that field.
 */
package linkcard

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType as AnalyticsCategory
import androidx.lifecycle.Observer
import app.dialog2.DialogBuilder
import ca.renlerix.retail.loyaltycards.core.R
import ca.renlerix.retail.loyaltycards.core.linkcard.CoreLinkCardFormFragment
import datepicker.DatePickerFragment

class FormStateObserver(
    val fragment: CoreLinkCardFormFragment<LinkCardViewModel>
) : Observer<LinkCardFormAction> {

    override fun onChanged(value: LinkCardFormAction) {

        when (value) {
            LinkCardFormAction.TypeDate -> {
                // The field is emptied before the picker opens.
                fragment.binding.secondInputField.setText("")
                val datePickerFragment =
                    DatePickerFragment(0).apply {
                        show(fragment.requireFragmentManager(), "DatePicker")
                    }
                // The listener is attached after show() has been called on the picker.
                datePickerFragment.listener = DatePickerListener(fragment)
            }
            LinkCardFormAction.ShowMor -> {
                fragment.binding.secondInputField.setText("")
                // Only "linkCard" and "getCard" report a screen view; any other name, including
                // the view model's default empty string, logs nothing but still shows the dialog.
                when (fragment.viewModel.screenName) {
                    "linkCard" ->
                        AnalyticsHelper.addScreenView(
                            ViewTags.LINK_CARD_SCREEN_VIEW,
                            AnalyticsCategory.TRIANGLE_CARDS,
                            AnalyticsField.NEW_RELIC
                        )

                    "getCard" ->
                        AnalyticsHelper.addScreenView(
                            ViewTags.LINK_CARD_GET_CARD_DETAILS,
                            AnalyticsCategory.TRIANGLE_CARDS,
                            AnalyticsField.NEW_RELIC
                        )
                }

                val msg = fragment.getString(R.string.ml_mor_msg)
                // Stored so DismissDialogListener can close this same dialog on its primary click.
                fragment.dateHelper =
                    DialogBuilder().apply {
                        layoutId = R.layout.generic_font_dialog
                        heading = fragment.getString(R.string.link_now_card)
                        imageUrl = R.drawable.ill_pharmacy_default
                        buttonText = fragment.getString(R.string.ok_alt)
                        description = msg
                        listener = DismissDialogListener(fragment)
                    }.show(fragment.requireActivity())
            }
            // ResetData writes the text "0", not an empty string.
            LinkCardFormAction.ResetData -> fragment.binding.secondInputField.setText(0.toString())
            // Restores whatever value the fragment last kept in lastEntry.
            LinkCardFormAction.SetDefaultDate -> fragment.binding.secondInputField.setText(fragment.lastEntry)
        }
    }
}
