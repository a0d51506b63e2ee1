package norteto.addcard

import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment
import ca.renlerix.bank.norteto_repository.model.InitiateProfileDto
import functions.OneArgFunction

internal class ProfileInitiatedMapper(private val fragment: NorteToAddCardInfoFragment) :
    OneArgFunction {
    /**
     * The jwt is stored in cardExpiry and panCertificate in cardholderName. Both are read later by
     * CardContinueClickListener.
     */
    public override fun invoke(obj: Any?): Any {
        val initiateProfileDto = obj as InitiateProfileDto
        fragment.cardExpiry = initiateProfileDto.jwt
        fragment.cardholderName = initiateProfileDto.panCertificate
        return Unit
    }
}
