/*
 * Describes one stored payment card as read from JSON by Gson: a masked number, card type, expiry
 * month and year, last-used date and a default flag. All fields are private vars, so only
 * deserialisation and this class's own methods touch them. The equals, hashCode and toString
 * methods compare, hash and print all six fields.
 */
package account.dto

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CardPaymentInfoDto {

    ///no of the expiration year on the card
        @SerializedName("validToYear")
        private var validToYear: String? = null

        /**
         * Fed by the JSON key default; it stays false when that key is missing from the payload.
         */
        @SerializedName("default")
        private var isDefault = false

        @SerializedName("lastUsedDate")
        private var lastUsedDate: String? = null

        /**
         * Expiry month is kept as text, just like the year, so no numeric parsing happens here.
         */
        @SerializedName("validToMonth")
        private var validToMonth: String? = null

        @SerializedName("type")
        private var type: String? = null

        /**
         * Only the masked form of the card number is held by this class.
         */
        @SerializedName("maskedCardNumber")
        private var maskedCardNumber: String? = null

    /**
     * Equal only when all six fields match, including the default flag.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardPaymentInfoDto) return false
        if (validToYear != other.validToYear) return false
        if (isDefault != other.isDefault) return false
        if (lastUsedDate != other.lastUsedDate) return false
        if (validToMonth != other.validToMonth) return false
        if (type != other.type) return false
        if (maskedCardNumber != other.maskedCardNumber) return false
        return true
    }

    override fun hashCode(): Int {
        var result = validToYear?.hashCode() ?: 0
        // The flag enters the hash second, right after the expiry year, in the same field order
        // equals checks.
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + (lastUsedDate?.hashCode() ?: 0)
        result = 31 * result + (validToMonth?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (maskedCardNumber?.hashCode() ?: 0)
        return result
    }

    /**
     * The flag is labelled default here, matching its JSON key rather than the property name.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("CardPaymentInfoDto(validToYear=")
            .append(validToYear)
            .append(", default=")
            .append(isDefault)
            .append(", lastUsedDate=")
            .append(lastUsedDate)
            .append(", validToMonth=")
            .append(validToMonth)
            .append(", type=")
            .append(type)
            .append(", maskedCardNumber=")
            .append(maskedCardNumber)
            .append(")")
            .toString()
    }
}
