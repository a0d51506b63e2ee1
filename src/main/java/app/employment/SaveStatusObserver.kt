/*
 * Reacts to the save status of the employment info. On success it records an analytics event, sets
 * skipWarning and replaces the form with a header message built around the entered name; otherwise
 * it shows a confirmation dialog.
 */
package app.employment

import android.view.View
import androidx.lifecycle.Observer
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.employment_info.EmploymentInfoFragment
import ca.renlerix.retail.analytics.event.dratabex.BankFinancialInfoEvent

/**
 * Observer for save status.
 */
class SaveStatusObserver(private val f: EmploymentInfoFragment) : Observer<Boolean?> {
    override fun onChanged(isSuccess: Boolean?) {
        // Null and false both take the dialog branch.
        if (isSuccess == true) {
            val analyticsEventBus = f.viewModel.analyticsEventBus
            analyticsEventBus.post(BankFinancialInfoEvent("Triangle_FinInfoPage_ChangesSaved"))
            f.skipWarning = true
            val binding = f.binding
            // The message is the first string, then the current name input text, then the second
            // string.
            val successMsg = f.getString(R.string.yourfirsttext) + binding.formSection.thirdInput.text + f.getString(R.string.ursmessage)
            binding.headerSection.messageText.text = successMsg
            binding.headerSection.rootLayout.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
            val message = f.getString(R.string.yourfirsttext) + binding.formSection.thirdInput.text + f.getString(R.string.ursmessage)
            binding.headerSection.messageText.text = message
            binding.headerSection.rootLayout.visibility = View.VISIBLE
            binding.scrollView.visibility = View.GONE
        } else {
            ConfirmationDialogHelper.show(f.requireActivity(), f.getString(R.string.receipt_agree_save_details_info_success_msg))
        }
        // Runs after either branch, so any remaining card dialogs appear whether or not the save
        // succeeded.
        f.showRemainingCardDialogs()
    }

}
