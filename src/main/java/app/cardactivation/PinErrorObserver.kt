/*
 * Turns an error code from the set-PIN step of activation into a dialog, posting an analytics
 * event through the view model's bus before each specific dialog. It has the same shape as
 * ErrorCodeObserver but its own code set and event names, so a code both handle, such as 50100,
 * gets a different body and callbacks here. The cast of fragment.viewModel to
 * CardActivationViewModel throws if the fragment holds another view model type.
 */
package app.cardactivation

import analytics.events.BankCardActivateEvents
import androidx.lifecycle.Observer
import ca.renlerix.bank.cardactivation.BankCardActivationFragment
import dialog.DialogHelper

/**
 * Observer for the api error code in the set PIN flow.
 */
class PinErrorObserver(private val fragment: BankCardActivationFragment) : Observer<Int?> {


    override fun onChanged(apiErrorCode: Int?) {
        when (apiErrorCode) {
            // 40006 and 40903 both log an invalid-PIN event and show a dialog whose callbacks are
            // all empty, so nothing here moves the flow on.
            40006,
            40903 -> {
                (fragment.viewModel as CardActivationViewModel).analyticsEventBus.post(BankCardActivateEvents("tapp_crd_act_pin_invalid_android"))

                DialogHelper.showDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.updatePinError_header),
                    fragment.getString(R.string.bank_card_activate_onetrack_body_top),
                    fragment.getString(R.string.dialog_okButton),
                    "",
                    R.drawable.ic_notice,
                    "",
                    true,
                    true,
                    { },
                    { },
                    { }
                )
            }
            // 42901 mirrors the blocked dialog of the card step: product lines from one callback,
            // cancelWaiting from another.
            42901 -> {
                (fragment.viewModel as CardActivationViewModel).analyticsEventBus.post(BankCardActivateEvents("tapp_crd_act_pin_blocked_android"))

                DialogHelper.showDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.bank_card_activate_onetrack_blockedHeader),
                    fragment.getString(R.string.bank_card_activate_setPin_blocked),
                    fragment.getString(R.string.dialog_okButton),
                    "",
                    R.drawable.ic_cards,
                    fragment.getString(R.string.bank_card_activate_onetrack_missingButton),
                    true,
                    true,
                    { fragment.showProductLines() },
                    { },
                    { fragment.cancelWaiting() }
                )
            }
            // Unlike the card step, 50103 is listed here while 50105 and 50114 are not; those two
            // reach the bad-status dialog.
            50100,
            50101,
            50102,
            50103 -> {
                (fragment.viewModel as CardActivationViewModel).analyticsEventBus.post(BankCardActivateEvents("tapp_crd_act_servfailure_pin_android"))

                DialogHelper.showDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.bank_card_activate_onetrack_serviceFailureText),
                    fragment.getString(R.string.bank_card_activate_setPin_serviceFailureBody),
                    fragment.getString(R.string.dialog_okButton),
                    "",
                    R.drawable.ic_notice,
                    fragment.getString(R.string.bank_card_activate_onetrack_missingButton),
                    true,
                    true,
                    {
                        // This callback leaves the PIN step for partial PAN entry through
                        // navigateToEnterPartialPan.
                        fragment.navigateToEnterPartialPan()
                    },
                    { },
                    {
                        // Ends the activation flow.
                        fragment.cancelWaiting()
                    }
                )
            }
            else -> {
                // Null and unlisted codes end here, including 42900 and 40309 that
                // ErrorCodeObserver handles with their own dialogs.
                fragment.showBadStatusDialog()
            }
        }
    }
}
