/*
 * Turns each delete-account result into a screen action. When extra authentication is needed, it
 * starts AuthorizationActivity for a result. On success it navigates to the password sheet. On
 * FAILURE or DELETION_FAILED it shows a failure dialog that cannot be cancelled, and that dialog's
 * callback later dismisses it through fragment.environment. Any other result is ignored.
 */
package account.settings.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import app.dialog2.DialogBuilder
import ca.renlerix.retail.account.core.common.deleteaccount.DeleteAccountResult
import ca.renlerix.retail.account.settings.AccountSettingsFragment
import ca.renlerix.retail.authorization.AuthorizationActivity

class DeleteAccountResultObserver(
    private val fragment: AccountSettingsFragment
) : Observer<DeleteAccountResult> {

    override fun onChanged(result: DeleteAccountResult) = when (result) {
        DeleteAccountResult.ADDITIONAL_AUTHENTICATION_REQUIRED -> {
            val intent = Intent(fragment.requireActivity(), AuthorizationActivity::class.java)
            val bundle = Bundle()
            // The flag reaches the authorization graph's first screen as is_delete_account = true.
            bundle.putBoolean("is_delete_account", true)
            // Start arguments for the authorization navigation graph
            intent.putExtra("android-support-nav:fragment:startDestinationArgs", bundle)
            // This is started from the activity rather than the fragment, so request code 11 comes
            // back to the activity's onActivityResult.
            fragment.requireActivity().startActivityForResult(intent, 11)
        }
        DeleteAccountResult.SUCCESSFUL -> fragment.navController.navigate(R.id.action_to_enter_password_bottom)
        // The delete-account screen hands a refused deletion back as DELETION_FAILED.
        DeleteAccountResult.FAILURE, DeleteAccountResult.DELETION_FAILED -> {
            val dialog = DialogBuilder().apply {
                layoutId = R.layout.ctc_multi_button_ads
                heading = fragment.getString(R.string.settings_delete_account_failure_heading)
                imageUrl = R.drawable.ctc_image_dynamic_failure
                buttonText = fragment.getString(R.string.ok)
                description = fragment.getString(R.string.settings_delete_account_failure_description)
                listener = DeleteAccountDialogCallback(fragment)
            }.show(fragment.requireActivity())
            // The dialog is kept on the fragment so DeleteAccountDialogCallback can reach it when
            // OK is pressed. Making it non-cancelable stops back presses and outside taps from
            // closing it.
            fragment.environment = dialog
            dialog.setCancelable(false)
        }
        else -> Unit
    }
}
