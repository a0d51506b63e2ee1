package app.estatement

import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment

/** Keeps the loaded cardholder on the enrol screen; its province picks the terms' first language. */
class CardholderInfoObserver(private val fragment: EnrolFragment) : Observer<RetrieveCardholderDto> {
    override fun onChanged(value: RetrieveCardholderDto) {
        fragment.cardholder = value
    }
}
