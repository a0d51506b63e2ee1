/*
 * Shows the authentication-failed dialog, with wording and actions chosen by the product code in
 * the fragment's fifth bundle value. BROKERAGE and KOHO get the retry message and retry button,
 * paired with DigitalBankingActionDispatcher and PinEntrySubmitAction. Every other code, and no
 * code at all, gets the standard failure message and a continue button, paired with
 * ContinueDigitalBankingAction and PinEntrySubmitAction2.
 */
package app.navigation2

import android.view.View
import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment
import app.dialog.AlertDialogHelper
import product.ProductCode

class PinStateDialogListener(val fragment: NorteToPinEntryFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = fragment
        // A null bundle value leaves source null, which falls to the else branch. A non-null
        // string that names no ProductCode constant makes valueOf throw IllegalArgumentException.
        val source = fragment.bundleFifth?.let { ProductCode.valueOf(it) }
        val title: String
        val message: String
        when (source) {
            ProductCode.BROKERAGE, ProductCode.KOHO -> {
                title = fragment.getString(R.string.id2_authenticate_failed_dialog_title)
                message = fragment.getString(R.string.id2_authenticate_retry_dialog_message)
                AlertDialogHelper.showDialog(
                    fragment.requireActivity(),
                    title,
                    message,
                    fragment.getString(R.string.id2_authenticate_retry_dialog_button),
                    fragment.getString(R.string.global_btn_cancel),
                    R.drawable.ic_24_alert_icon,
                    DigitalBankingActionDispatcher(fragment, 0),
                    PinEntrySubmitAction(fragment)
                )
            }
            else -> {
                title = fragment.getString(R.string.id2_authenticate_failed_dialog_title)
                message = fragment.getString(R.string.id2_authenticate_failed_dialog_message)
                AlertDialogHelper.showDialog(
                    fragment.requireActivity(),
                    title,
                    message,
                    fragment.getString(R.string.global_btn_continue),
                    fragment.getString(R.string.global_btn_cancel),
                    R.drawable.ic_24_alert_icon,
                    ContinueDigitalBankingAction(fragment),
                    PinEntrySubmitAction2(fragment)
                )
            }
        }
    }

}
