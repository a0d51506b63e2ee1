package app.cardholder.update

import com.google.gson.annotations.SerializedName

/** updateCreditLimit: the new limit that the cardholder asks for, with the token of its requestCLI answer. */
data class CreditLimitUpdateRequest(
    @SerializedName("transientReference") val transientReference: String,
    @SerializedName("jwt") val jwt: String,
    @SerializedName("creditLimitAmt") val creditLimitAmt: Int
)
