package app.notifyme2

import androidx.lifecycle.Observer
import app.callbacks.DefaultCallback
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class CardholderInfoObserver(private val fragment: BankNotifyMeCommunicationMethodFragment): Observer<RetrieveCardholderDto> {

    override fun onChanged(retrieveCardHolderInfo: RetrieveCardholderDto) {
        val originalTelephoneList = fragment.originalTelephoneList
        fragment.retrieveCardholder = retrieveCardHolderInfo
        // Throws if the DTO has no telephone list, so a null list stops the whole handler.
        val telephones = retrieveCardHolderInfo.telephones!!
        // If several entries share a location, the last one in the list sets the field.
        telephones.forEach {
            if(it.location.equals("HOME")) {
                fragment.editedTelephone = CardHolderTelephoneDto(
                    it.number,
                    it.location,
                    it.type
                )
            }
            if(it.location.equals("WORK")) {
                fragment.newTelephone = CardHolderTelephoneDto(it.number, it.location, it.type)
            }
            if (it.location.equals("ALT1")) {
                fragment.previousTelephone = CardHolderTelephoneDto(
                    it.number,
                    it.location,
                    it.type
                )
            }
            if (it.location.equals("ALT2")) {
                fragment.savedTelephone = CardHolderTelephoneDto(
                    it.number,
                    it.location,
                    it.type
                )
            }
        }
        // HOME takes precedence over WORK, so at most one of the two goes into the list.
        if (fragment.editedTelephone != null) {
            originalTelephoneList.add(fragment.editedTelephone!!)
        } else {
            if (fragment.newTelephone != null) {
                originalTelephoneList.add(fragment.newTelephone!!)
            }
        }
        // ALT1 takes precedence over ALT2 in the same way, giving at most two entries per
        // emission.
        if (fragment.previousTelephone != null) {
            originalTelephoneList.add(fragment.previousTelephone!!)
        } else {
            if (fragment.savedTelephone != null) {
                originalTelephoneList.add(fragment.savedTelephone!!)
            }
        }
        // The step-up flag is cleared before subscribing to stepUpClient.
        fragment.stepUpAuthInProgress = false
        val viewModel = fragment.viewModel
        viewModel.stepUpClient.subscribe(
            DefaultCallback.combine(
                DefaultCallback.loadingCallback(
                    viewModel.loadingState
                ),
                SaveCommunicationCallback(viewModel)
            )
        )
    }
}
