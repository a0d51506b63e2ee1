/*
 * Accept-button handler for TermsAndConditionFragment: with the terms box unchecked it tints the
 * box with error colours and shows an error text, and with it checked it starts linking the card
 * from the navigation args, shows loading, and logs an analytics event chosen by origin.
 */
package registration.terms

import android.view.View
import ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment
import ca.renlerix.retail.simplifiedregistration.R
import createid.EventTracker

class TermsAcceptClickListener(
    private val fragment: TermsAndConditionFragment
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        fragment.run {
            if (!binding.contentPanel.termsCheckBox.isChecked) {
                setCheckBoxTint(
                    requireContext().getColor(R.color.ctc_error_color),
                    requireContext().getColor(R.color.error_color)
                )
                // pageType 1 gets the plain message; every other value gets the triangle-program
                // wording.
                if (pageType == 1) {
                    setError(getString(R.string.simplified_registration_terms_and_condition_select_accept_error))
                }else{
                setError(getString(R.string.simplified_registration_terms_and_condition_select_accept_triangle_program_error))
                }
            } else {
                viewModel.linkCard(args.linkCardData)
                fragment.setLoading(true)
                // With no else branch, any other origin logs nothing; the two tracked origins need
                // viewModel to be a SimplifiedRegistrationViewModel for the cast.
                when (origin) {
                    "JoinTriangleProgram" -> {
                        EventTracker.track("complete_registration", (viewModel as SimplifiedRegistrationViewModel).analyticsEventBus3
                        )
                    }
                    "LinkRewardsCard" -> {
                        EventTracker.track("link_register_mycard", (viewModel as SimplifiedRegistrationViewModel).analyticsEventBus3
                        )
                    }
                }
            }
        }


    }

}
