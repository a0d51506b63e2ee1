package app.profile

import android.view.View
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment

class LinkCardSuccessHandler(private val fragment: CreateProfileFragment) : ((LinkCardDto) -> Unit) {

    override fun invoke(linkCardDto: LinkCardDto) {

        // Every error label is hidden before navigating; input backgrounds are left unchanged.
        with(fragment.binding) {
            nameError.root.visibility = View.GONE
            surnameError.root.visibility = View.GONE
            cardNumberError.root.visibility = View.GONE
            cityError.root.visibility = View.GONE
            provinceError.root.visibility = View.GONE
            dobError.root.visibility = View.GONE
            emailError.root.visibility = View.GONE
            phoneError.root.visibility = View.GONE
        }
        val origin: String = fragment.args.origin
        // Forwards the origin, the linked card response and the incoming email to the terms
        // screen.
        fragment.navController.navigate(
            ProfileToTermsDirections(
                origin,
                linkCardDto,
                fragment.args.email
            )
        )
    }
}
