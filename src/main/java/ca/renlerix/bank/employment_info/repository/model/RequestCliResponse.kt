package ca.renlerix.bank.employment_info.repository.model

import com.google.gson.annotations.SerializedName

/**
 * requestCLI: the credit limit the cardholder may ask for (with the token that the updateCreditLimit request
 * carries back), or the reason code why none is offered.
 */
data class RequestCliResponse(
    @SerializedName("reasonCode") val reasonCode: String?,
    @SerializedName("potentialCreditLimitAmt") val potentialCreditLimitAmt: Double,
    @SerializedName("jwt") val jwt: String?
)
