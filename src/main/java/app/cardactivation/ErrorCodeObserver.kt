/*
 * Maps an API error code from the card-check step of activation onto a dialog over the fragment's
 * activity, posting an analytics event before each specific dialog. Those branches cast
 * fragment.viewModel to CardActivationViewModel to reach analyticsEventBus, so the cast throws if
 * the fragment holds another view model type. Every DialogHelper.showDialog call takes the same
 * argument pattern: activity, title, body, an OK label, an empty string, an icon, a second label,
 * two true flags and three callbacks wired to fragment methods.
 */
package app.cardactivation

import analytics.events.BankCardActivateEvents
import androidx.lifecycle.Observer
import ca.renlerix.bank.cardactivation.BankCardActivationFragment
import dialog.DialogHelper

/**
 * Observer for the api error code in card activation.
 */
class ErrorCodeObserver(val fragment: BankCardActivationFragment) : Observer<Int?> {

    /**
     * A null code, like any code not listed below, falls to the else branch and shows the
     * fragment's generic bad-status dialog.
     */
    override fun onChanged(apiErrorCode: Int?) {
        when (apiErrorCode) {
            40309 -> {
                (fragment.viewModel as CardActivationViewModel).analyticsEventBus.post(BankCardActivateEvents("tapp_crd_act_kyc_missing_android"))

                DialogHelper.showDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.bank_card_activate_onetrack_missingHeader),
                    fragment.getString(R.string.bank_card_activate_onetrack_missingBody),
                    fragment.getString(R.string.dialog_okButton),
                    "",
                    R.drawable.ic_notice,
                    fragment.getString(R.string.bank_card_activate_onetrack_missingButton),
                    true,
                    true,
                    { fragment.fetchIdentification() },
                    { },
                    { fragment.dismissDialog() }
                )
            }
            // 40310 reuses the header and button text of 40309 but shows the supplementary body
            // and calls onBackPressed instead of fetchIdentification.
            40310 -> {
                (fragment.viewModel as CardActivationViewModel).analyticsEventBus.post(BankCardActivateEvents("tapp_crd_act_kyc_missing_supp_android"))

                DialogHelper.showDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.bank_card_activate_onetrack_missingHeader),
                    fragment.getString(R.string.bank_card_activate_onetrack_missingSuppBody),
                    fragment.getString(R.string.dialog_okButton),
                    "",
                    R.drawable.ic_notice,
                    fragment.getString(R.string.bank_card_activate_onetrack_missingButton),
                    true,
                    true,
                    { fragment.onBackPressed() },
                    { },
                    { fragment.dismissDialog()}
                )
            }
            // 42900 uses the card icon; one callback goes to product lines, another ends the
            // flow's waiting state with cancelWaiting.
            42900 -> {
                (fragment.viewModel as CardActivationViewModel).analyticsEventBus.post(BankCardActivateEvents("tapp_crd_act_cvc_blocked_android"))

                DialogHelper.showDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.bank_card_activate_onetrack_blockedHeader),
                    fragment.getString(R.string.bank_card_activate_onetrack_blockedBody),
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

            // 40902 passes an empty second label and three no-op callbacks, so none of its
            // callbacks changes fragment state.
            40902 -> {
                (fragment.viewModel as CardActivationViewModel).analyticsEventBus.post(BankCardActivateEvents("tapp_crd_act_cvc_invalid_android"))

                DialogHelper.showDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.bank_card_activate_onetrack_cvc_invalidText),
                    fragment.getString(R.string.bank_card_activate_onetrack_body_top),
                    fragment.getString(R.string.dialog_okButton),
                    "",
                    R.drawable.ic_notice,
                    "",
                    true,
                    true,
                    {},
                    {},
                    {}
                )
            }

            // These 403xx codes skip analytics and go straight to the bad-status dialog; 40306 is
            // absent but reaches the same dialog through else.
            40300,
            40301,
            40302,
            40303,
            40304,
            40305,
            40307,
            40308 -> {
                fragment.showBadStatusDialog()
            }

            // Service-failure codes share one analytics event and a second button labelled with
            // dialog_tryAgainButton.
            50100,
            50101,
            50102,
            50105,
            50114 -> {
                (fragment.viewModel as CardActivationViewModel).analyticsEventBus.post(BankCardActivateEvents("tapp_crd_act_servfailure_cvc_android"))

                DialogHelper.showDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.bank_card_activate_onetrack_serviceFailureText),
                    fragment.getString(R.string.bank_card_activate_onetrack_serviceFailureBody),
                    fragment.getString(R.string.dialog_okButton),
                    "",
                    R.drawable.ic_notice,
                    fragment.getString(R.string.dialog_tryAgainButton),
                    true,
                    true,
                    {
                        // This callback restores the views through showViews and then drops field
                        // focus.
                        fragment.showViews()
                        fragment.clearFocus()
                    },
                    { },
                    {
                        // This callback dismisses the dialog, calls clearInput and gives focus to
                        // inputOne, the last field in the forward order.
                        fragment.dismissDialog()
                        fragment.clearInput()
                        fragment.binding.inputOne.requestFocus()

                    }
                )
            }
            else -> fragment.showBadStatusDialog()
        }
    }
}
