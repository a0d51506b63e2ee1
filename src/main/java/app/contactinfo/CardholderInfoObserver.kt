package app.contactinfo

import address.form.AddressUtils
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.callbacks.CallbackFactory
import ca.renlerix.bank.contact_info.ContactInformationFragment
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto
import ca.renlerix.bank.employment_info.repository.model.CardholderAddressDto
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import formatting.AddressFormatter
import java.util.Locale

class CardholderInfoObserver(private val fragment: ContactInformationFragment) : Observer<Any> {
    override fun onChanged(t: Any) {
        // Unchecked cast: any value other than a RetrieveCardholderDto throws ClassCastException.
        val cardholderDto = t as RetrieveCardholderDto
        val phoneActivity1 = fragment.telephones

        fragment.binding.loader.visibility = View.GONE
        fragment.retrieveCardholderDto = cardholderDto
        // Throws if telephones is null. The telephoneDto fields are not reset first, so a location
        // missing from this response keeps any earlier value.
        for (i in fragment.retrieveCardholderDto!!.telephones!!.indices) {
            val obj = fragment.retrieveCardholderDto!!.telephones!![i]
            // Matching is exact and case-sensitive. If a location repeats, the last entry wins.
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
        // HOME takes precedence over WORK. Only one of the two is shown and added.
        if (fragment.telephoneDto1 != null) {
            fragment.showSinglePhone(fragment.telephoneDto1!!.number, fragment.telephoneDto1!!.type)
            phoneActivity1.add(fragment.telephoneDto1!!)
        } else if (fragment.telephoneDto2 != null) {
            fragment.showSinglePhone(fragment.telephoneDto2!!.number, fragment.telephoneDto2!!.type)
            phoneActivity1.add(fragment.telephoneDto2)
        }
        // ALT1 takes precedence over ALT2 for the pair slot in the same way.
        if (fragment.telephoneDto3 != null) {
            fragment.showPhonePair(fragment.telephoneDto3!!.number, fragment.telephoneDto3!!.type)
            phoneActivity1.add(fragment.telephoneDto3)
        } else if (fragment.telephoneDto4 != null) {
            fragment.showPhonePair(fragment.telephoneDto4!!.number, fragment.telephoneDto4!!.type)
            phoneActivity1.add(fragment.telephoneDto4)
        }

        //populate cardholder address.
        val cardholderAddressDto = cardholderDto.address
        var isSameAddress = false
        var formattedRentMortgageAddress: String? = ""
        var formattedCivicAddress: String? = ""

        // True only when all six compared field pairs are equal. Two nulls count as equal.
        if (cardholderAddressDto.city == cardholderAddressDto.type && cardholderAddressDto.civicLine1 == cardholderAddressDto.provinceCode && cardholderAddressDto.homeType == cardholderAddressDto.monthlyRentMortgage && cardholderAddressDto.civicPostalCode == cardholderAddressDto.postalCode && cardholderAddressDto.line1 == cardholderAddressDto.override && cardholderAddressDto.civicProvinceCode == cardholderAddressDto.countryCode
        ) {
            isSameAddress = true
        }
        var streetNumber: String? = ""
        var streetName = if (cardholderAddressDto.type != null) cardholderAddressDto.type else ""

        // parse street number and name, strip suite number and name.
        if (cardholderAddressDto.type != null && cardholderAddressDto.type!!.contains("-")) {
            // limit = 2 splits only at the first dash, so "12-34 Main St" gives "12" and "34 Main
            // St".
            val streetTokens = cardholderAddressDto.type!!.split("-".toRegex(), limit = 2).toTypedArray()
            // Only a leading part made of digits and spaces becomes the street number. Otherwise
            // the whole value stays as the street name.
            if (streetTokens[0].matches(Regex("[0-9 ]+")) //suites or floors
            ) {
                streetNumber = streetTokens[0].replace("[^0-9]".toRegex(), "")
                // The token matched digits and spaces only, so this holds spaces or is empty.
                val streetLetters = streetTokens[0].replace("[^a-zA-Z ]".toRegex(), "")
                streetName = AddressFormatter.format(streetLetters, " ", streetTokens[1])
            }
        }
        // toString() on a null postalCode passes the text "null", not an empty string.
        val province =
            AddressUtils.toProvinceName(fragment.requireContext(), cardholderAddressDto.postalCode.toString())
        formattedRentMortgageAddress = ContactInformationFragment.formatAddress(
            streetNumber.toString(),
            streetName.toString(),
            cardholderAddressDto.provinceCode.toString(),
            cardholderAddressDto.monthlyRentMortgage.toString(),
            province.uppercase(Locale.ROOT),
            cardholderAddressDto.countryCode.toString()
        )
        // Null becomes "" so the contains and split calls below never see null.
        val a2City = cardholderAddressDto.city ?: ""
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
                    AddressFormatter.format(streetName2, " ", a2CityTokens[1])
            }
        }
        val civicLine1 = cardholderAddressDto.civicLine1 ?: ""
        var p2 = ""
        val postalCode =
            cardholderAddressDto.civicPostalCode ?: ""
        // An empty civic postal code leaves p2 empty and skips the province lookup.
        if (!TextUtils.isEmpty(postalCode)) {
            p2 =
                AddressUtils.toProvinceName(fragment.requireContext(), postalCode)
                    .uppercase(Locale.ROOT)
        }
        formattedCivicAddress =
            ContactInformationFragment.formatAddress(a2StreetNumber, a2StreetName, civicLine1, cardholderAddressDto.homeType.toString(), p2, cardholderAddressDto.civicProvinceCode.toString())

        // A null isPrimaryCardHolder is treated as not primary.
        if (fragment.isPrimaryCardHolder?:false) {
            // When the addresses match, one combined block shows the civic text.
            if (isSameAddress) {
                fragment.binding.addressSection.sameAddressLayout.visibility = View.VISIBLE
                fragment.binding.addressSection.civicAddressLayout.visibility = View.GONE
                fragment.binding.addressSection.addressLayout.visibility = View.GONE
                fragment.binding.addressSection.sameAddressText.text = formattedCivicAddress
            } else {
                if (!formattedRentMortgageAddress.isNullOrEmpty()) {
                    fragment.binding.addressSection.addressText.visibility = View.VISIBLE
                    fragment.binding.addressSection.addressEmpty.visibility = View.GONE
                    fragment.binding.addressSection.addressText.text = formattedRentMortgageAddress
                    fragment.binding.addressSection.sameAddressLayout.visibility = View.GONE
                } else {
                    fragment.binding.addressSection.addressEmpty.visibility = View.VISIBLE
                    fragment.binding.addressSection.addressText.visibility = View.GONE
                    fragment.binding.addressSection.sameAddressLayout.visibility = View.GONE
                }
                if (!formattedCivicAddress.isNullOrEmpty()) {
                    fragment.binding.addressSection.civicAddressText.visibility = View.VISIBLE
                    fragment.binding.addressSection.civicAddressEmpty.visibility = View.GONE
                    fragment.binding.addressSection.civicAddressText.text = formattedCivicAddress
                    fragment.binding.addressSection.sameAddressLayout.visibility = View.GONE
                } else {
                    fragment.binding.addressSection.civicAddressEmpty.visibility = View.VISIBLE
                    fragment.binding.addressSection.civicAddressText.visibility = View.GONE
                    fragment.binding.addressSection.sameAddressLayout.visibility = View.GONE
                }
            }
        } else {
            // Non-primary holders see only the rent/mortgage address. The civic section is hidden.
            fragment.binding.addressSection.sameAddressLayout.visibility = View.GONE
            fragment.binding.addressSection.civicAddressLayout.visibility = View.GONE
            if (!formattedRentMortgageAddress.isNullOrEmpty()) {
                fragment.binding.addressSection.addressText.visibility = View.VISIBLE
                fragment.binding.addressSection.addressEmpty.visibility = View.GONE
                fragment.binding.addressSection.addressText.text = formattedRentMortgageAddress
            } else {
                fragment.binding.addressSection.addressEmpty.visibility = View.VISIBLE
                fragment.binding.addressSection.addressText.visibility = View.GONE
            }
        }

        // These fall back to "" so the DTO gets no nulls here. civicOverride and monthlyRent below
        // are passed as they are.
        val a1City = if (cardholderAddressDto.civicCity != null) cardholderAddressDto.civicCity else ""
        val a1LocLine1 =
            if (cardholderAddressDto.line1 != null) cardholderAddressDto.line1 else ""
        val a1LocLine2 =
            if (cardholderAddressDto.line2 != null) cardholderAddressDto.line2 else ""
        val a1Province =
            if (cardholderAddressDto.civicProvinceCode != null) cardholderAddressDto.civicProvinceCode else ""
        val a2locLine1 =
            if (cardholderAddressDto.civicLine1 != null) cardholderAddressDto.civicLine1 else ""
        val a2HomeType =
            if (cardholderAddressDto.homeType != null) cardholderAddressDto.homeType else ""
        val a2Override =
            if (cardholderAddressDto.override != null) cardholderAddressDto.override else ""
        val a2RentMortgage =
            if (cardholderAddressDto.monthlyRentMortgage != null) cardholderAddressDto.monthlyRentMortgage else ""
        val a2Citycode =
            if (cardholderAddressDto.postalCode != null) cardholderAddressDto.postalCode else ""
        val a1CountryCode =
            if (cardholderAddressDto.countryCode != null) cardholderAddressDto.countryCode else ""
        val a1Stateorprovince =
            if (cardholderAddressDto.provinceCode != null) cardholderAddressDto.provinceCode else ""
        val addressType =
            if (cardholderAddressDto.type != null) cardholderAddressDto.type else ""
        val a1Override = cardholderAddressDto.civicOverride
        val a1RentMortgage = cardholderAddressDto.monthlyRent

        // Arguments are positional, so their order must match the CardholderAddressDto parameter
        // order.
        fragment.cardholderAddress = CardholderAddressDto(a1RentMortgage, a1City, a2City, a2locLine1, a2HomeType, postalCode, a1LocLine1, a1Province, a1LocLine2, addressType, a1Stateorprovince, a2RentMortgage, a2Citycode, a2Override, a1CountryCode, a1Override)

        // The loader is shown again while the follow-up fetch runs.
        fragment.binding.loader.visibility = View.VISIBLE
        val viewModel = fragment.viewModel
        // A null transientReferenceId becomes the text "null".
        val tlfTref = fragment.transientReferenceId.toString()
        // The fetch runs in the view model's requestScope, and ContactInfoResponseCallback
        // receives the result.
        viewModel.repository.fetch(
            tlfTref,
            CallbackFactory.wrap(CallbackFactory.from(viewModel.requestScope), ContactInfoResponseCallback(viewModel))
        )
    }
}
