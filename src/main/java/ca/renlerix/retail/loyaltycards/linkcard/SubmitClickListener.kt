/*
 * Handles form submission. It logs submit analytics for the linkCard or getCard screen and builds
 * a LinkCardDto from the launch argument, two name fields, the device language, the selected year
 * and an AddressDto. It then navigates to a terms screen, carrying that DTO and the screen name.
 * The Quebec province code routes to a separate terms destination.
 */
package ca.renlerix.retail.loyaltycards.linkcard

import analytics.benefits.LoyaltyLinkCardEvents
import android.view.View
import app.prefs.AppPreferences
import ca.renlerix.retail.loyaltycards.networking.models.AddressDto
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import analytics.events2.GetLoyaltyCardEvent
import analytics.events2.LinkLoyaltyCardEvent

class SubmitClickListener(val fragment: LinkCardFormFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each known screen sends one event via dispatch and one via dispatchToOthers; any other
        // name sends none but still submits.
        if (fragment.screenName == "linkCard") {
                (fragment.viewModel as LinkCardFormViewModel).repository.dispatch(LinkLoyaltyCardEvent("link_existing_card_user_info_submitted", null))
            (fragment.viewModel as LinkCardFormViewModel).repository.dispatchToOthers(LoyaltyLinkCardEvents("register_mycard_continue"))
        }
        else if (fragment.screenName == "getCard") {

            (fragment.viewModel as LinkCardFormViewModel).repository.dispatch(GetLoyaltyCardEvent("new_rewards_card_step_user_info_submitted", null))
            (fragment.viewModel as LinkCardFormViewModel).repository.dispatchToOthers(LoyaltyLinkCardEvents("get_new_card_continue"))

        }
        val address = AddressDto().apply {
            setAddressLineOne(fragment.binding.firstInput.text!!.toString())
            city = fragment.binding.secondInput.text!!.toString()
            // The postal code is sent without spaces, so a formatted "A1A 1A1" becomes "A1A1A1";
            // the phone loses its dashes the same way.
            postalCode = fragment.binding.eighthInput.text.toString().replace(" ", "")
            phone = fragment.binding.prefixInput.text!!.toString().replace("-", "")
            // provinceCode also chooses the terms destination below.
            province = fragment.provinceCode
        }

        val linkCardDto =
            LinkCardDto(fragment.launchArgument,
                fragment.binding.fourthInput.text.toString(),
                fragment.binding.fifthInput.text.toString(),
                AppPreferences.getDeviceLanguage(),
                fragment.selectedYear, address)



        // Quebec gets its own terms and conditions screen
        if (fragment.provinceCode == "CA-QC") {

            fragment.navController.navigate(
                OpenCttLoyaltyRewardsTncQuebecArgs(
                linkCardDto,fragment.screenName ))
        }
        else {
            fragment.navController.navigate(OpenCttLoyaltyRewardsTncArgs(linkCardDto,fragment.screenName ))
        }



    }
}
