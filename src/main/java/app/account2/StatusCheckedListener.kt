/*
 * Reacts to a choice in the status radio group by storing the chosen button's text on the fragment
 * and validating it, which shows or hides separatorFirst and errorTwo.
 */
package app.account2

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment

class StatusCheckedListener(val fragment: ReportCardLostStolenFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The checked id is looked up in the activity's view hierarchy rather than in group, and
        // the view is cast to RadioButton.
        val status = fragment.requireActivity().findViewById<View>(checkedId) as RadioButton
        fragment.selectedStatus = status.text.toString()
        fragment.viewModel.validateStatusField(
            fragment.selectedStatus,
            fragment.binding.emptyState.separatorFirst,
            fragment.binding.emptyState.errorTwo,
            fragment.requireActivity()
        )
    }
}
