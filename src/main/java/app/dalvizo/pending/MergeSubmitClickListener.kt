/*
 * Runs the first merge request when the submit button is tapped. It builds a Demographics object
 * from fragment state and enqueues submitDemographics. The view model's DalviZoCallback and its
 * loading callback receive the result.
 */
package app.dalvizo.pending

import android.view.View
import app.callbacks.CallbackFactory
import app.callbacks.NetworkCallback
import app.callbacks.ResultCallback
import ca.renlerix.retail.dalvizo.network.models.DalviZoResponseDto
import app.profile.demographics.Demographics
import ca.renlerix.retail.dalvizo.dalvizo.pending_card.MergePendingCardFragment

class MergeSubmitClickListener(
    val fragment: MergePendingCardFragment,
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        // Disables the button so repeated taps can't start parallel requests; the result and error
        // observers enable it again.
        fragment.binding.actionButton.isEnabled = false
        val demographics = Demographics()
        // Throws NullPointerException if dalviZoResponse was never set.
        demographics.setPostalCode(fragment.dalviZoResponse!!.data)
        // All spaces are removed from the input, so the input's formatted value is sent without
        // separators.
        demographics.setData(
            fragment.binding.passwordInput.text!!.toString().replace(" ".toRegex(), ""))
        // cardIndex is the integer set by YearSelectedListener, sent here as a string.
        demographics.setYearOfBirth(fragment.cardIndex.toString())
        val vm = fragment.viewModel
        val compositeCallback = CallbackFactory.combine(
            vm.DalviZoCallback(),
            CallbackFactory.loadingCallback<Any>(vm.loading)
        )
        vm.dalviZoNetworkClient.repository.submitDemographics(demographics)
            .enqueue(NetworkCallback<DalviZoResponseDto>(compositeCallback as ResultCallback<DalviZoResponseDto>))
    }
}
