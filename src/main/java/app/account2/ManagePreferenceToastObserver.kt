package app.account2

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.dialog9.CustomDialogBuilder
import app.emailpreferences.CommonErrorDialogCallback
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment

/**
 * Kind 0 casts the value but ignores it. Other kinds need a ManageEmailPreferencesFragment and a
 * non-null Boolean.
 */
class ManagePreferenceToastObserver(
    val target: BaseNavFragment,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val f = target as ReportCardLostStolenFragment
                // The cast still throws on a value that is not a Boolean.
                val data = value as Boolean?
                // The value is not used here.
            }

            else -> {
                val f = target as ManageEmailPreferencesFragment
                val updateSuccess = value as Boolean
                f.setLoadingVisible(false)

                if (updateSuccess) {
                    // Success Toast on Update Email Preferences Call
                    val binding = f.binding
                    // The header shows pendingState after a successful update.
                    binding.headerSection.message.text = f.pendingState
                    val sMessage = f.getString(R.string.SuccessMessage_ManageEmailPreferences)
                    val activity = f.requireActivity()
                    // No parent is given, so the root layout params of the toast layout are
                    // ignored.
                    val view = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null)
                    view.findViewById<TextView>(R.id.toast_message).text = sMessage
                    val toast = Toast(activity)
                    // Pins the toast to the top edge and stretches it across the screen width.
                    toast.setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
                    toast.duration = Toast.LENGTH_LONG
                    toast.view = view
                    toast.show()
                    // toastMessage is cleared once the success toast has been shown.
                    f.toastMessage = ""
                } else {
                    // Failure Dialog on Update Email Preferences Call
                    val activity = f.requireActivity()
                    val message = f.getString(R.string.generic_error_alert_body)
                    val builder = CustomDialogBuilder()
                    builder.layoutRes = R.layout.custom_dialog
                    builder.title = activity.getString(R.string.emailPreferencesErrorMessageTitle)
                    builder.secondaryText = activity.getString(R.string.generic_error_secondary_text)
                    builder.buttonId = R.id.custom_dialog_button
                    builder.cancelable = true
                    builder.primaryText = activity.getString(R.string.ok)
                    builder.iconRes = R.drawable.ic_error_alert
                    builder.subtitle = activity.getString(R.string.generic_error_subtitle)
                    builder.message = message
                    builder.listener = CommonErrorDialogCallback(f)
                    // The shown dialog is kept on the fragment, and CommonErrorDialogCallback
                    // receives the fragment.
                    f.errorDialog = builder.show(activity)
                }
            }
        }
    }
}
