package app.listeners

import android.view.View
import ca.renlerix.bank.dashboard.home.DashboardMessages

/**
 * Done button click listener
 * @param dialog the dialog whose host fragment is used
 */
class DoneButtonListener(val dialog: ReportCardFailureDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = dialog.fragment
        // Navigation is posted only when the host fragment is not loading, and the fragment's
        // cardReportedDialog is dismissed either way.
        if (fragment.isLoading == false) {
            DashboardMessages.postMessage(
                2131362838,
                fragment.navController
            )
        }
        fragment.cardReportedDialog.dismiss()
    }
}
