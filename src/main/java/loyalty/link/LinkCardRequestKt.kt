/*
 * Prepares a LinkCardDto in place and does nothing for a null receiver. It sets the language from
 * the default locale and resets birth day and month. Any home address moves into a new AddressDto
 * and is then cleared. Finally it stores the given birth year.
 */
package loyalty.link

import ca.renlerix.retail.loyaltycards.networking.models.AddressDto
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import java.util.Locale

fun LinkCardDto?.prepareLinkCard(birthYear: Int) {
    val dto = this

    if (dto == null) {
        return
    }
    dto.setLanguages(Locale.getDefault().language)
    dto.resetBirthDay()
    dto.resetBirthMonth()

    if (dto.homeAddress != null) {
        val address = AddressDto()
        // A province of "ON" becomes "CA-ON".
        address.province = "CA-" + dto.homeAddress.province
        address.city = dto.homeAddress.city
        address.phone = dto.homeAddress.phone
        address.setAddressLineOne(dto.homeAddress.address1)
        address.postalCode = dto.homeAddress.postalCode

        dto.addresses = address
        dto.clearHomeAddress()
    }

    dto.birthYear = birthYear
}
