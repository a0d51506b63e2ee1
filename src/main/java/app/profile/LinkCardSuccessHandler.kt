/*
 * After a card link succeeds, clears the profile inputs' errors and navigates to the terms screen
 * with the origin, the returned card data and the email from the fragment arguments.
 */
package app.profile

import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment

class LinkCardSuccessHandler(private val fragment: CreateProfileFragment) : ((LinkCardDto) -> Unit) {

    override fun invoke(linkCardDto: LinkCardDto) {

        with(fragment.binding) {
            // These are the seven inputs ProfileFormBinder marks; only their error text is cleared
            // here, not the error background.
            for (input in listOf(fifthInput, sixthInput, seventhInput, firstInput, thirdInput, eighthInput, secondInput)) {
                input.error = null
            }
        }
        val origin: String = fragment.args.origin
        fragment.navController.navigate(
            ProfileToTermsDirections(
                origin,
                linkCardDto,
                fragment.args.email
            )
        )
    }
}
