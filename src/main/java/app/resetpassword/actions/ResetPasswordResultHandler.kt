/*
 * Turns a reset result code into UI. A 1 shows a success bottom sheet whose text quotes the
 * entered email. Any other value shows an error dialog whose button dismisses it and navigates
 * back. Each shown sheet or dialog is stored on the fragment, so later code such as the dismiss
 * listener can reach it.
 */
package app.resetpassword.actions

import android.os.Bundle
import app.evravio.ui.MessageBottomSheetFragment
import app.dialog2.DialogBuilder
import ca.renlerix.retail.common.R as CoreR
import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment

class ResetPasswordResultHandler(val fragment: ResetPasswordFragment): (Int) -> Unit {
    override fun invoke(result: Int) {

        // Only exactly 1 counts as success; -1 or any other code takes the error branch.
        if(result==1){
            val buttonText = fragment.getString(R.string.account_return_to_sign_in)
            val description = fragment.resources.getString(R.string.reset_password_support_text,
                fragment.binding.inputField.text.toString())
            val heading = fragment.getString(R.string.reset_password_label)
            val fragmentHolder = FragmentHolder(fragment)
            val activity = fragment.activity
            val bottomSheet = MessageBottomSheetFragment()
            // These argument keys carry the sheet's heading, description, button label and image
            // settings.
            val bundle = Bundle()
            bundle.putString("dialogHeading", heading)
            bundle.putString("dialogDescription", description)
            bundle.putString("buttonText", buttonText)
            bundle.putInt("successImage", 0)
            bundle.putBoolean("gifImage", false)
            bottomSheet.arguments = bundle
            bottomSheet.holder = fragmentHolder
            // With no attached activity the sheet is never shown, yet it is still stored on the
            // fragment below.
            if (activity != null) {
                bottomSheet.show(activity.supportFragmentManager, "SuccessBottomSheet")
            }
            fragment.successBottomSheet = bottomSheet
        } else {
            // ErrorDialogDismissListener dismisses whatever is stored in errorDialogFragment, so
            // the value returned by show must be kept here. requireActivity throws if the fragment
            // is detached, unlike the success branch, which checks for null.
            fragment.errorDialogFragment = DialogBuilder().apply {
                layoutId = R.layout.ctc_error_dialog
                clickableText = fragment.getString(CoreR.string.something_went_wrong_error_message)
                clickableId = R.id.po_dialog_button
                heading = fragment.getString(CoreR.string.error_dialog_title_text)
                dialogSubHeading = fragment.getString(CoreR.string.error_dialog_subtitle_text)
                imageUrl = CoreR.drawable.ic_error
                buttonText = fragment.getString(CoreR.string.error_dialog_close_text)
                description = fragment.getString(CoreR.string.error_dialog_body_text)
                listener = ErrorDialogDismissListener(fragment)
            }.show(fragment.requireActivity())
        }
    }
}
