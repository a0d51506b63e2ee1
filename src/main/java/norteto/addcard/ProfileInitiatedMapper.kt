/*
 * Copies the initiate-profile reply onto the fragment: jwt into cardExpiry, which goes with the
 * validate-card request, and panCertificate into cardholderName, which CardContinueClickListener
 * passes to RsaCrypto.encrypt.
 */
package norteto.addcard

import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment
import ca.renlerix.bank.norteto_repository.model.InitiateProfileDto
import androidx.lifecycle.Observer

internal class ProfileInitiatedMapper(private val fragment: NorteToAddCardInfoFragment) :
    Observer<InitiateProfileDto> {
    override fun onChanged(obj: InitiateProfileDto) {
        val initiateProfileDto = obj as InitiateProfileDto
        fragment.cardExpiry = initiateProfileDto.jwt
        fragment.cardholderName = initiateProfileDto.panCertificate
    }
}
