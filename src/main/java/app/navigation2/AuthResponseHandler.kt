/*
 * When an authentication response arrives, copies the PIN entry fragment's bundle values into a
 * NorteToBundleData, with the response in the sixth slot, and navigates with a
 * NorteToCreateLoginAction that carries it.
 */
package app.navigation2

import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData
import ca.renlerix.bank.norteto_repository.model.AuthenticateCardResponseDto
import androidx.lifecycle.Observer

class AuthResponseHandler(val fragment: NorteToPinEntryFragment) : Observer<AuthenticateCardResponseDto> {
    override fun onChanged(response: AuthenticateCardResponseDto) {
        val fragment = fragment
        val bundleData = NorteToBundleData(
            fragment.bundleFirst,
            fragment.bundleSecond,
            fragment.bundleThird,
            fragment.bundleFourth,
            fragment.bundleFifth,
            response as AuthenticateCardResponseDto,
            fragment.bundleSeventh,
            fragment.bundleEighth
        )
        // Navigation runs for every value delivered, so the observed LiveData must hand each
        // response out only once, or the screen navigates again.
        fragment.navController.navigate(NorteToCreateLoginAction(bundleData))
    }
}
