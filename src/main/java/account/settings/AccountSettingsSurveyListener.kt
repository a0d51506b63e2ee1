/*
 * Handles the outcome of a Medallia feedback form request for the fragment that host holds. An
 * error opens a non-cancelable alert dialog on that fragment, and either outcome hides the
 * fragment's loader view.
 */
package account.settings

import account.settings.ui.AccountSettingsHolder
import account.settings.ui.CancelDialogCallback
import android.view.View
import app.dialog9.CtcDialogBuilder
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback

class AccountSettingsSurveyListener(
    val host: AccountSettingsHolder
) : MDResultCallback {
    override fun onError(error: MDExternalError?) {
        if (error != null) {
            error.errorCode
        }
        val fragment = host.fragment
        val builder = CtcDialogBuilder()
        builder.layoutId = R.layout.dialog_with_web_image_layout
        builder.dialogHeading = fragment.getString(R.string.profile_delete_dialog_title)
        builder.imageUrl = R.drawable.alert_important
        builder.isCloseButtonShow = true
        builder.buttonText = fragment.getString(R.string.profile_dialog_ok)
        builder.dialogDescription = fragment.getString(R.string.profile_delete_dialog_subtitle)
        builder.listener = CancelDialogCallback(fragment)
        // The dialog is stored in fragment.alertDialog before it is made non-cancelable, so show
        // must return a dialog here, because the next line force-unwraps the stored reference.
        fragment.alertDialog = builder.show(fragment.requireActivity())
        fragment.alertDialog!!.setCancelable(false)
        fragment.binding.loaderView.visibility = View.GONE
    }

    override fun onSuccess() {
        host.fragment.binding.loaderView.visibility = View.GONE
    }
}
