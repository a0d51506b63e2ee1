package app.profile

import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment
import functions.OneArgFunction

/** Done on the last field (the postal code) submits the form. */
class FieldDoneHandler(private val fragment: CreateProfileFragment) : OneArgFunction<String, Unit> {
    override fun invoke(arg1: String) {
        fragment.submitForm()
    }
}
