/*
 * Keeps the terms checkbox in step with its error state. Checking it hides the error layout.
 * Unchecking it restores the normal blue and gray tint, in place of the error colours that
 * TermsAcceptClickListener applies.
 */
package loyalty

import android.view.View
import android.widget.CompoundButton
import ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui.CoreRewardsNewTermsAndConditionsFragment

class TermsCheckboxListener(
        fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
) : CompoundButton.OnCheckedChangeListener {
    private val fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The checked branch leaves the tint unchanged. Any error colours remain until the box is
        // unchecked again.
        if (isChecked) {
            fragment.binding.errorLayout.setVisibility(View.GONE)
        } else {
            fragment.setCheckBoxTint(
                    fragment.binding.checkBox,
                    fragment.requireContext().getColor(R.color.ctc_blue_dark),
                    fragment.requireContext().getColor(R.color.ctc_gray_light)
            )
        }
    }

    init {
        this.fragment = fragment
    }
}
