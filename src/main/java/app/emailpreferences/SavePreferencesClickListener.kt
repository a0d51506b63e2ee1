/*
 * This listener handles the save click. First it refuses a marketing opt-in without e-statements
 * by tinting the e-statement checkbox and showing an error. With more than one primary bank card,
 * it works out an opt-in state and navigates with the references and that state. Otherwise it
 * shows loading and submits through the view model. If the marketing box still matches pendingSave
 * (and, with several cards, pendingReference and marketEnable are both null), it only goes back.
 */
package app.emailpreferences

import android.content.res.ColorStateList
import android.view.View
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment

internal class SavePreferencesClickListener(private val fragment: ManageEmailPreferencesFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // This starts as disabledState. Only branches where the marketing box is checked switch it
        // to enabledState, and the multi-card path may set it to an empty string.
        var marketingOptInState = fragment.disabledState
        val myEMarketingState = fragment.enabledState
        val checkMark = fragment.binding.headerSection.marketingCheckBox.isChecked
        if (checkMark && !fragment.binding.headerSection.eStatementCheckBox.isChecked) {
            // The first entry matches the not-checked state and the second the checked state, so
            // each state gets its own color.
            fragment.binding.headerSection.eStatementCheckBox.supportButtonTintList =
                ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ), intArrayOf(
                        fragment.requireContext().getColor(2131099839),
                        fragment.requireContext().getColor(2131099836)
                    )
                )
            val errorString = fragment.getString(2132017870)
            fragment.binding.headerSection.errorLayout.visibility = View.VISIBLE
            fragment.binding.headerSection.errorLayout.error = errorString
            // Returning here means no request or navigation happens while the error is shown.
            return
        }

        val accountRepo = fragment.viewModel.bankAccountRepository
        val primaryBankAccounts =
            (if (accountRepo.getAccount() != null) accountRepo.getAccount()?.getPrimaryBankCards() else null)
        if ((primaryBankAccounts?.size ?: 0) > 1) {
            if (fragment.pendingReference == null &&
                fragment.pendingSave ==
                fragment.binding.headerSection.marketingCheckBox.isChecked &&
                fragment.marketEnable == null
            ) {
                fragment.requireActivity().onBackPressed()
                return
            }
            // For example, a non-empty marketEnable with the box checked gives enabledState, and
            // with the box unchecked keeps disabledState. An empty marketEnable gives an empty
            // state whatever the box shows.
            val marketEnable = fragment.marketEnable
            if (marketEnable != null) {
                if (marketEnable.isNotEmpty()) {
                    if (fragment.binding.headerSection.marketingCheckBox
                            .isChecked
                    ) {
                        marketingOptInState =
                            myEMarketingState
                    }
                } else {
                    marketingOptInState = ""
                }
            } else if (fragment.pendingSave !=
                fragment.binding.headerSection.marketingCheckBox.isChecked ||
                fragment.marketEnable != null
            ) {
                if (fragment.binding.headerSection.marketingCheckBox
                        .isChecked
                ) {
                    marketingOptInState =
                        myEMarketingState
                }
            } else {
                marketingOptInState = ""
            }
            // A null pendingReference is replaced with an empty string so the !! below does not
            // throw.
            if (fragment.pendingReference == null) {
                fragment.pendingReference = ""
            }
            fragment.navController.navigate(
                DialogButtonListener(
                    fragment.transientReferenceId.toString(),
                    fragment.pendingReference!!,
                    marketingOptInState
                )
            )
        } else {
            // A request is sent only when the box differs from pendingSave. For example,
            // pendingSave false with the box checked sends enabledState.
            if (fragment.pendingSave !=
                fragment.binding.headerSection.marketingCheckBox.isChecked
            ) {
                if (fragment.binding.headerSection.marketingCheckBox
                        .isChecked
                ) {
                    fragment.setLoadingVisible(true)
                    fragment.viewModel.submitMarketingOptIn(
                        fragment.transientReferenceId!!,
                        myEMarketingState
                    )
                } else {
                    // marketingOptInState is still disabledState here, because only the multi-card
                    // branch changes it.
                    fragment.setLoadingVisible(true)
                    fragment.viewModel.submitMarketingOptIn(
                        fragment.transientReferenceId!!,
                        marketingOptInState
                    )
                }
            } else {
                // Nothing changed, so the listener leaves without a request.
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
