/*
 * Wraps the list of cards that Gson reads from the JSON key paymentInfos; the list is null when
 * the key is absent.
 */
package account.dto

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CardsPaymentInfosDto {

        @SerializedName("paymentInfos")
        private var paymentInfos: List<CardPaymentInfoDto>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardsPaymentInfosDto) return false
        // List equality compares the elements pairwise in order using CardPaymentInfoDto.equals,
        // so the same cards in a different order are not equal.
        if (paymentInfos != other.paymentInfos) return false
        return true
    }

    override fun hashCode(): Int {
        return paymentInfos?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CardsPaymentInfosDto(paymentInfos=$paymentInfos)"
    }
}
