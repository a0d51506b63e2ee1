/*
 * Handles the cancel tap on the review step by recording the step-two cancel event, then showing
 * the fragment's changeWillLostDialog.
 */
package app.creditlimit.review

import analytics.events.RequestCliPageEvent
import android.view.View
import ca.renlerix.bank.employment_info.cli.review_credit_limit.CreditLimitReviewFragment

class CancelClickListener(private val fragment: CreditLimitReviewFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The event is sent before the dialog appears, whatever the user picks next.
        fragment.viewModel.trackStepEvent(RequestCliPageEvent.REQUEST_CLI_STEP2_CANCEL)
        fragment.changeWillLostDialog.show()
    }
}
