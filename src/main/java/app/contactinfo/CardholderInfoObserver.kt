/*
 * Handles the retrieved cardholder record: it hides the loader, stores the record on the fragment,
 * then fills the phone and address parts of the contact screen. Telephones are sorted by location
 * into four fragment slots, and at most one home-or-work number and one alternate number is
 * displayed and added to the fragment's telephone list. The mailing and civic addresses are each
 * split into street number and name, passed to ContactInformationFragment.formatAddress and shown
 * according to primary status and whether they match. Last, a new address copy is kept on the
 * fragment and the account fetch starts with the loader shown again.
 */
package app.contactinfo

import address.form.AddressUtils
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import ca.renlerix.bank.contact_info.ContactInformationFragment
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto
import ca.renlerix.bank.employment_info.repository.model.CardholderAddressDto
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import java.util.Locale

class CardholderInfoObserver(private val fragment: ContactInformationFragment) : Observer<Any> {
    override fun onChanged(t: Any) {
        // The unchecked cast throws ClassCastException if the observed value is anything other
        // than a RetrieveCardholderDto.
        val cardholderDto = t as RetrieveCardholderDto
        // Numbers chosen below are added to the collection returned by fragment.telephones;
        // nothing here clears it before adding.
        val phoneActivity1 = fragment.telephones

        fragment.binding.loader.visibility = View.GONE
        fragment.retrieveCardholderDto = cardholderDto
        // The stored record and its telephones list are force-unwrapped, so a null list throws
        // NullPointerException. A later entry with the same location overwrites the slot, other
        // locations are ignored, and slots left from an earlier emission are not reset.
        for (i in fragment.retrieveCardholderDto!!.telephones!!.indices) {
            val obj = fragment.retrieveCardholderDto!!.telephones!![i]
            if (obj.location.equals("HOME")) {
                fragment.telephoneDto1 =
                    CardHolderTelephoneDto(obj.number, obj.location, obj.type)
            }
            if (obj.location.equals("WORK")) {
                fragment.telephoneDto2 =
                    CardHolderTelephoneDto(obj.number, obj.location, obj.type)
            }
            if (obj.location.equals("ALT1")) {
                fragment.telephoneDto3 =
                    CardHolderTelephoneDto(obj.number, obj.location, obj.type)
            }
            if (obj.location.equals("ALT2")) {
                fragment.telephoneDto4 =
                    CardHolderTelephoneDto(obj.number, obj.location, obj.type)
            }
        }
        // HOME wins over WORK and ALT1 over ALT2; e.g. with only WORK and ALT2 present, WORK goes
        // to showSinglePhone, ALT2 goes to showPhonePair, and both join the list.
        if (fragment.telephoneDto1 != null) {
            fragment.showSinglePhone(fragment.telephoneDto1!!.number, fragment.telephoneDto1!!.type)
            phoneActivity1.add(fragment.telephoneDto1!!)
        } else if (fragment.telephoneDto2 != null) {
            fragment.showSinglePhone(fragment.telephoneDto2!!.number, fragment.telephoneDto2!!.type)
            phoneActivity1.add(fragment.telephoneDto2!!)
        }
        if (fragment.telephoneDto3 != null) {
            fragment.showPhonePair(fragment.telephoneDto3!!.number, fragment.telephoneDto3!!.type)
            phoneActivity1.add(fragment.telephoneDto3!!)
        } else if (fragment.telephoneDto4 != null) {
            fragment.showPhonePair(fragment.telephoneDto4!!.number, fragment.telephoneDto4!!.type)
            phoneActivity1.add(fragment.telephoneDto4!!)
        }

        //populate cardholder address.
        val cardholderAddressDto = cardholderDto.address
        var isSameAddress = false
        var formattedRentMortgageAddress: String? = ""
        var formattedCivicAddress: String? = ""

        // The addresses count as the same only when all six mailing and civic fields are exactly
        // equal, with two nulls counting as equal; any case or spacing difference makes them
        // differ.
        if (cardholderAddressDto.civicLine1 == cardholderAddressDto.line1 && cardholderAddressDto.civicCity == cardholderAddressDto.city && cardholderAddressDto.civicCountryCode == cardholderAddressDto.countryCode && cardholderAddressDto.civicProvinceCode == cardholderAddressDto.provinceCode && cardholderAddressDto.line2 == cardholderAddressDto.civicLine2 && cardholderAddressDto.civicPostalCode == cardholderAddressDto.postalCode
        ) {
            isSameAddress = true
        }
        var streetNumber: String? = ""
        // When line1 has no hyphen, or the text before its first hyphen holds anything besides
        // digits and spaces, streetNumber stays empty and the whole line1 becomes the street name.
        var streetName = if (cardholderAddressDto.line1 != null) cardholderAddressDto.line1 else ""

        // parse street number and name, strip suite number and name.
        if (cardholderAddressDto.line1 != null && cardholderAddressDto.line1!!.contains("-")) {
            // limit = 2 splits at the first hyphen only: "12-345 Main St" gives "12" and "345 Main
            // St".
            val streetTokens = cardholderAddressDto.line1!!.split("-".toRegex(), limit = 2).toTypedArray()
            if (streetTokens[0].matches(Regex("[0-9 ]+")) //suites or floors
            ) {
                streetNumber = streetTokens[0].replace("[^0-9]".toRegex(), "")
                // The prefix has matched digits and spaces only, so streetLetters keeps just its
                // spaces; for "12" it is empty and streetName becomes " 345 Main St".
                val streetLetters = streetTokens[0].replace("[^a-zA-Z ]".toRegex(), "")
                streetName = "$streetLetters ${streetTokens[1]}"
            }
        }
        // toString() on a null provinceCode passes the text "null", not an empty string.
        val province =
            with(AddressUtils) { fragment.requireContext().toProvinceName(cardholderAddressDto.provinceCode.toString()) }
        // A null city, country or postal code reaches formatAddress as the text "null";
        // streetNumber and streetName are never null at this point.
        formattedRentMortgageAddress = ContactInformationFragment.formatAddress(
            streetNumber.toString(),
            streetName.toString(),
            cardholderAddressDto.city.toString(),
            cardholderAddressDto.countryCode.toString(),
            province.uppercase(Locale.ROOT),
            cardholderAddressDto.postalCode.toString()
        )
        // a2City holds civicLine1, empty when null, and is split by the same hyphen rule as line1
        // into a2StreetNumber and a2StreetName.
        val a2City = cardholderAddressDto.civicLine1 ?: ""
        var a2StreetNumber = ""
        var a2StreetName = a2City
        // parse street number and name, strip suite number and name.
        if (a2City.contains("-")) {
            val a2CityTokens = a2City.split("-".toRegex(), limit = 2).toTypedArray()
            if (a2CityTokens[0].matches(Regex("[0-9 ]+")) //suites or floors
            ) {
                a2StreetNumber = a2CityTokens[0].replace("[^0-9]".toRegex(), "")
                val streetName2 = a2CityTokens[0].replace("[^a-zA-Z ]".toRegex(), "")
                a2StreetName =
                    "$streetName2 ${a2CityTokens[1]}"
            }
        }
        val civicCity = cardholderAddressDto.civicCity ?: ""
        var civicProvince = ""
        val civicProvinceCode =
            cardholderAddressDto.civicProvinceCode ?: ""
        // An empty civic province code leaves civicProvince empty and skips the province lookup.
        if (!TextUtils.isEmpty(civicProvinceCode)) {
            civicProvince =
                with(AddressUtils) { fragment.requireContext().toProvinceName(civicProvinceCode) }
                    .uppercase(Locale.ROOT)
        }
        // Here a missing civic city or province becomes an empty string, but a null civic country
        // or postal code still becomes the text "null".
        formattedCivicAddress =
            ContactInformationFragment.formatAddress(a2StreetNumber, a2StreetName, civicCity, cardholderAddressDto.civicCountryCode.toString(), civicProvince, cardholderAddressDto.civicPostalCode.toString())

        // A null isPrimaryCardHolder counts as not primary. Primary holders see either one
        // combined address or separate mailing and civic entries; others see only the mailing
        // entry.
        if (fragment.isPrimaryCardHolder?:false) {
            if (isSameAddress) {
                fragment.binding.bodySection.sameAddressLayout.visibility = View.VISIBLE
                fragment.binding.bodySection.civicAddressLayout.visibility = View.GONE
                fragment.binding.bodySection.addressLayout.visibility = View.GONE
                // The combined entry shows the civic formatting, which for matching addresses can
                // differ from the mailing text only in how null or empty fields are handled.
                fragment.binding.bodySection.sameAddressText.text = formattedCivicAddress
            } else {
                // Every path in this branch hides sameAddressLayout, but none sets addressLayout
                // or civicAddressLayout visible, so both keep the visibility they already had.
                if (!formattedRentMortgageAddress.isNullOrEmpty()) {
                    fragment.binding.bodySection.addressText.visibility = View.VISIBLE
                    fragment.binding.bodySection.addressEmpty.visibility = View.GONE
                    fragment.binding.bodySection.addressText.text = formattedRentMortgageAddress
                    fragment.binding.bodySection.sameAddressLayout.visibility = View.GONE
                } else {
                    fragment.binding.bodySection.addressEmpty.visibility = View.VISIBLE
                    fragment.binding.bodySection.addressText.visibility = View.GONE
                    fragment.binding.bodySection.sameAddressLayout.visibility = View.GONE
                }
                if (!formattedCivicAddress.isNullOrEmpty()) {
                    fragment.binding.bodySection.civicAddressText.visibility = View.VISIBLE
                    fragment.binding.bodySection.civicAddressEmpty.visibility = View.GONE
                    fragment.binding.bodySection.civicAddressText.text = formattedCivicAddress
                    fragment.binding.bodySection.sameAddressLayout.visibility = View.GONE
                } else {
                    fragment.binding.bodySection.civicAddressEmpty.visibility = View.VISIBLE
                    fragment.binding.bodySection.civicAddressText.visibility = View.GONE
                    fragment.binding.bodySection.sameAddressLayout.visibility = View.GONE
                }
            }
        } else {
            // Non-primary holders never see the civic or combined entries; only the mailing text
            // or its empty placeholder is toggled.
            fragment.binding.bodySection.sameAddressLayout.visibility = View.GONE
            fragment.binding.bodySection.civicAddressLayout.visibility = View.GONE
            if (!formattedRentMortgageAddress.isNullOrEmpty()) {
                fragment.binding.bodySection.addressText.visibility = View.VISIBLE
                fragment.binding.bodySection.addressEmpty.visibility = View.GONE
                fragment.binding.bodySection.addressText.text = formattedRentMortgageAddress
            } else {
                fragment.binding.bodySection.addressEmpty.visibility = View.VISIBLE
                fragment.binding.bodySection.addressText.visibility = View.GONE
            }
        }

        val address = cardholderDto.address
        // A new CardholderAddressDto is built field by field from the received address and stored
        // as fragment.cardholderAddress.
        fragment.cardholderAddress = CardholderAddressDto(address.monthlyRentMortgage, address.type, address.line1,
            address.line2, address.city, address.provinceCode, address.countryCode, address.postalCode, address.homeType,
            address.civicLine1, address.civicLine2, address.civicCity, address.civicProvinceCode, address.civicCountryCode,
            address.civicPostalCode, address.isOverride)

        // The loader hidden at the start is shown again to cover the account fetch.
        fragment.binding.loader.visibility = View.VISIBLE
        val viewModel = fragment.viewModel
        // If transientReferenceId is null, the fetch receives the text "null".
        val tlfTref = fragment.transientReferenceId.toString()
        // The account fetch drives the view model's loading flag, and ContactInfoResponseCallback
        // receives the result.
        viewModel.repository.fetchAccount(
            tlfTref,
            CallbackFactory.combine(CallbackFactory.loadingCallback<Any>(viewModel.loading), ContactInfoResponseCallback(viewModel)) as ResultCallback<BankPaymentInfo>
        )
    }
}
