/*
 * Removes a two-character prefix from phone strings and, for display, formats the remaining
 * digits.
 */
package app.phone.format

object PhoneNumberFormatter {
    // Skips the first two characters and formats the rest as (XXX) XXX-XXXX
    fun formatPhoneNumber(phoneNumber: String?): String {
        // A null input throws NullPointerException. The formatted path also needs at least eight
        // characters, or substring throws. Example: "+15551234567" becomes "5551234567" and then
        // "(555) 123-4567".
        val length = phoneNumber!!.length
        var stringBuilder = ""
        for (i in 2 until length) {
            stringBuilder += phoneNumber[i]
        }
        val areaCode = stringBuilder.substring(0, 3)
        val middleThree = stringBuilder.substring(3, 6)
        val lastFour = stringBuilder.substring(6)
        return "($areaCode) $middleThree-$lastFour"
    }

    fun stripCountryPrefix(phoneNumber: String?): String {
        val length = phoneNumber!!.length
        var stringBuilder = ""
        for (i in 2 until length) {
            stringBuilder += phoneNumber[i]
        }
        return stringBuilder
    }
}
