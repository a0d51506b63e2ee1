/*
 * Reacts to a choice in the reason radio group by storing the chosen button's text on the fragment
 * and validating it, which shows or hides separatorSecond and errorOne.
 */
package app.account2

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment

class ReasonCheckedListener(val fragment: ReportCardLostStolenFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The checked id is looked up in the activity's view hierarchy rather than in group, and
        // the view is cast to RadioButton.
        val reason = fragment.requireActivity().findViewById<View>(checkedId) as RadioButton
        fragment.selectedReason = reason.text.toString()
        fragment.viewModel.validateReasonField(
            fragment.selectedReason,
            fragment.binding.emptyState.separatorSecond,
            fragment.binding.emptyState.errorOne,
            fragment.requireActivity()
        )
    }
}
