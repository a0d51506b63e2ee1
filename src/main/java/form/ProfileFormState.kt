package form

import app.deferred.BirthYearResult

/** The create-profile form as last submitted or edited: each field and whether it passed its check. */
/** Starts blank, with nothing marked wrong. */
data class ProfileFormState(
    val firstName: String = "",
    val surname: String = "",
    val cardNumber: String = "",
    val birthyear: String = "",
    val streetAddress: String = "",
    val city: String = "",
    val province: String = "",
    val postalCode: String = "",
    val language: String = "",
    val phoneNumber: String = "",
    val isFirstNameValid: Boolean = true,
    val isSurnameValid: Boolean = true,
    val isCardNumberValid: Boolean = true,
    val birthYearResult: BirthYearResult = BirthYearResult.Valid,
    val isStreetAddressValid: Boolean = true,
    val isCityValid: Boolean = true,
    val isProvinceValid: Boolean = true,
    val isPostalCodeValid: Boolean = true,
    val isValid: Boolean = false
)
