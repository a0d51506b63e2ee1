package zalmerix

import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment

/**
 * Passes the email to the widget contract and navigates onward after the loyalty card is linked.
 */
class LinkCardSuccessHandler(private val fragment: ZalmeRixFragment) :
    (LinkCardDto) -> Unit {

    override fun invoke(linkCardDto: LinkCardDto) {
        // The tracked email and the one passed to the terms screen come from the same fragment
        // argument.
        fragment.tracker.onRegistrationComplete(fragment.args.email)
        fragment.navController.navigate(
            LinkCardToTermsArgs(
                fragment.args.origin, linkCardDto, fragment.args.email
            )
        )
    }
}
