/*
 * Maps a validate-card error code to the screen's response. 40301, 40307, 40309 and 40300 store
 * the BadStatusErrorPopup type in preferences when the fragment's tracker exists, then call
 * navigateToVerifyOtp. 40302, 40308 and 40305 show a cannot-find-information dialog; 42900, 42901
 * and 42910 show a card-blocked dialog; 40902 shows a code-mismatch dialog. Null and every other
 * code get the fragment's generic error dialog. Each of the three dialog cases dispatches its own
 * NorteToEvent first. Each code reaches its action by falling out of the nested checks at a set
 * depth, so a new code must be placed at the right level.
 */
package norteto.addcard

import analytics.events.NorteToEvent
import androidx.lifecycle.Observer
import app.dialog.AlertDialogHelper
import ca.renlerix.app.SharedPreferencesHelper
import ca.renlerix.bank.createdigitalprofile.R
import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment

class ValidateCardErrorObserver(private val fragment: NorteToAddCardInfoFragment) :
    Observer<Int?> {
    /**
     * Worked path: 42901 passes the checks down to 381, fails that one, skips its block and lands
     * in the card-blocked branch. Null passes every check and ends at showErrorDialog.
     */
    override fun onChanged(num: Int?) {
        if (num == null || num != 40301) {
            if (num == null || num != 40307) {
                if (num == null || num != 40309) {
                    if (num == null || num != 40300) {
                        if (num == null || num != 40902) {
                            if (num == null || num != 42900) {
                                if (num == null || num != 42901) {
                                    if (num == null || num != 42910) {
                                        if (num == null || num != 40302) {
                                            if (num == null || num != 40308) {
                                                if (num == null || num != 40305) {
                                                    // Reached only by null or a code matching none of
                                                    // the eleven listed.
                                                    fragment.showErrorDialog()
                                                    return
                                                }
                                            }
                                        }
                                        (fragment.viewModel as NorteToAddCardViewModel).analyticsEventBus.dispatch(
                                            NorteToEvent("cdp_cannot_link_card_android")
                                        )
                                        AlertDialogHelper.showDialog(
                                            fragment.requireActivity(),
                                            fragment.getString(R.string.can_not_find_information_title),
                                            fragment.getString(R.string.can_not_find_information_body),
                                            fragment.getString(R.string.previous_common_button),
                                            "",
                                            R.drawable.icon_close,
                                            FragmentUpdateFunction(fragment),
                                            NoOpFunction()
                                        )
                                        return
                                    }
                                }
                            }
                            (fragment.viewModel as NorteToAddCardViewModel).analyticsEventBus.dispatch(
                                NorteToEvent("cdp_cvc_blocked_android")
                            )
                            AlertDialogHelper.showDialog(
                                fragment.requireActivity(),
                                fragment.getString(R.string.dp_card_has_been_blocked_title),
                                fragment.getString(R.string.dp_card_has_been_blocked_body),
                                fragment.getString(R.string.digital_profile_contact_us_button),
                                "",
                                R.drawable.arrow_more,
                                FragmentRefreshFunction(fragment),
                                ReloadDispatchFunction(0)
                            )
                            return
                        }
                        (fragment.viewModel as NorteToAddCardViewModel).analyticsEventBus.dispatch(
                            NorteToEvent("cdp_cvc_retry_andriod")
                        )
                        AlertDialogHelper.showDialog(
                            fragment.requireActivity(),
                            fragment.getString(R.string.verification_code_does_not_match_title),
                            fragment.getString(R.string.verification_code_does_not_match_body),
                            fragment.getString(R.string.digital_profile_try_again_button),
                            "",
                            R.drawable.icon_close,
                            StatusDispatchFunction(0),
                            RetryDispatchFunction(0)
                        )
                        return
                    }
                }
            }
            // Reached for 40307, 40309 and 40300. The popup type is stored, then the
            // step closes.
            val tmxSessionProvider = fragment.tracker
            // The preference is written only when tracker is non-null, but navigateToVerifyOtp
            // runs either way.
            if (tmxSessionProvider != null) {
                SharedPreferencesHelper.putString(
                    tmxSessionProvider.preferences,
                    "NorteToErrorPopupType",
                    "BadStatusErrorPopup"
                )
            }
            fragment.navigateToVerifyOtp()
            return
        }
        // Reached only for 40301. It takes the same steps as the 40307, 40309 and 40300 branch
        // above.
        val tmxSessionProvider2 = fragment.tracker
        if (tmxSessionProvider2 != null) {
            SharedPreferencesHelper.putString(
                tmxSessionProvider2.preferences, "NorteToErrorPopupType", "BadStatusErrorPopup"
            )
        }
        fragment.navigateToVerifyOtp()
    }
}
