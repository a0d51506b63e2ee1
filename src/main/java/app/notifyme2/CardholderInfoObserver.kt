/*
 * Handles each cardholder record by copying its HOME, WORK, ALT1 and ALT2 telephones into fields
 * on the fragment. It then appends at most two of them to the fragment's original telephone list,
 * one per slot. Last, it clears the step-up flag and starts a step-up request. That request's
 * callbacks drive the view model's loading state and a SaveCommunicationCallback.
 */
package app.notifyme2

import androidx.lifecycle.Observer
import app.callbacks.CallbackFactory
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class CardholderInfoObserver(private val fragment: BankNotifyMeCommunicationMethodFragment): Observer<RetrieveCardholderDto> {

    override fun onChanged(retrieveCardHolderInfo: RetrieveCardholderDto) {
        val originalTelephoneList = fragment.originalTelephoneList
        fragment.retrieveCardholder = retrieveCardHolderInfo
        // The double bang throws if the record has no telephone list, while an empty list sets no
        // fields and adds nothing below.
        val telephones = retrieveCardHolderInfo.telephones!!
        // Each match is copied into a new DTO, and if two entries share a location the later one
        // overwrites the earlier.
        telephones.forEach {
            if(it.location.equals("HOME")) {
                fragment.primaryTelephone = CardHolderTelephoneDto(
                    it.number,
                    it.location,
                    it.type
                )
            }
            if(it.location.equals("WORK")) {
                fragment.newTelephone = CardHolderTelephoneDto(it.number, it.location, it.type)
            }
            if (it.location.equals("ALT1")) {
                fragment.secondaryTelephone = CardHolderTelephoneDto(
                    it.number,
                    it.location,
                    it.type
                )
            }
            if (it.location.equals("ALT2")) {
                fragment.tertiaryTelephone = CardHolderTelephoneDto(
                    it.number,
                    it.location,
                    it.type
                )
            }
        }
        // The first slot takes HOME, or WORK only when no HOME is set, so a record with both HOME
        // and WORK adds just HOME.
        if (fragment.primaryTelephone != null) {
            originalTelephoneList.add(fragment.primaryTelephone!!)
        } else {
            if (fragment.newTelephone != null) {
                originalTelephoneList.add(fragment.newTelephone!!)
            }
        }
        // The second slot takes ALT1, else ALT2, so a record holding only WORK and ALT2 appends
        // WORK then ALT2.
        if (fragment.secondaryTelephone != null) {
            originalTelephoneList.add(fragment.secondaryTelephone!!)
        } else {
            if (fragment.tertiaryTelephone != null) {
                originalTelephoneList.add(fragment.tertiaryTelephone!!)
            }
        }
        fragment.stepUpAuthInProgress = false
        val viewModel = fragment.viewModel
        // The combined callback is cast to a String-typed composite so that initiateStepUp accepts
        // it, which is why the unchecked warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        viewModel.l2StepUpNetworkClient.initiateStepUp(
            CallbackFactory.combine(
                CallbackFactory.loadingCallback<Any>(
                    viewModel.loading
                ),
                SaveCommunicationCallback(viewModel)
            ) as CallbackFactory.CompositeCallback<String>
        )
    }
}
