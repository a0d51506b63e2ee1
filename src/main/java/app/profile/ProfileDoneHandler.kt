/*
 * When the profile form reports done, moves on through the fragment's navigateNext; the Unit
 * argument is ignored.
 */
package app.profile

import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment

class ProfileDoneHandler(private val fragment: CreateProfileFragment) : ((Unit) -> Unit) {
    override fun invoke(unit: Unit) {
        fragment.navigateNext()
    }
}
