/*
 * Reacts to loaded statement history. A non-empty list is copied into the fragment's
 * statementItems, which the month picker and the download lookup read. An empty list dispatches a
 * no-statement event and shows an error dialog.
 */
package app.callbacks2

import analytics.events.NoEStatementAvailableEvent
import androidx.lifecycle.Observer

import ca.renlerix.bank.estatement.networking.model.EStatementHistoryInfo
import ca.renlerix.retail.bank.estatement.R
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

import dialog.CtcDialogBuilder

class StatementHistoryObserver(
    val fragment: ViewStatementFragment
) : Observer<EStatementHistoryInfo> {

    override fun onChanged(eStatementHistoryInfo: EStatementHistoryInfo) {
        eStatementHistoryInfo.eStatementHistoryDto.run {
            if (historyItemsInfo.isNotEmpty()) {
                // toMutableList makes a new list, so later changes to statementItems do not touch
                // the history object.
                fragment.statementItems = historyItemsInfo.toMutableList()
            } else {
                fragment.run {
                    viewModel.analyticsTracker.dispatch(NoEStatementAvailableEvent("no_stmt_available", ""))

                    // The shown dialog is kept in tracker, which NoMibeRenCallback dismisses
                    // through tracker!!; with isCancelable false, back presses and outside taps do
                    // not close it.
                    tracker = CtcDialogBuilder().apply {
                        layoutId = R.layout.phone_update_dialog
                        dialogHeading = getString(R.string.acct_statement_sorry)
                        dialogClickableText = getString(R.string.call_contact_centre)
                        dialogClickableId = R.id.phoneUpdateRestoreButton
                        imageUrl = R.drawable.ic_new_astronaut_error
                        buttonText = getString(R.string.dialog_ok)
                        dialogDescription = getString(R.string.statement_no_hist)
                        listener = NoMibeRenCallback(this@run)
                    }.show(requireActivity())
                        .apply { isCancelable = false }
                }
            }
        }
    }
}
