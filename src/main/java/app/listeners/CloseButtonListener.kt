package app.listeners

import android.view.View
import ca.renlerix.bank.dashboard.home.DashboardMessages

/**
 * Close button click listener
 * @param dialog the dialog whose host fragment is used
 */
class CloseButtonListener(val dialog: ReportCardFailureDialog) : View.OnClickListener{

    override fun onClick(v: View?) {
        val fragment = dialog.fragment
        // Same as the done button: navigate only when not loading, then always dismiss the
        // fragment's cardReportedDialog.
        if(fragment.isLoading == false) {
            DashboardMessages.postMessage(
                2131362838,
                fragment.navController
            )
        }
        fragment.cardReportedDialog.dismiss()
    }
}
