package ca.renlerix.bank.employment_info.repository.model

import com.google.gson.annotations.SerializedName

/** retrieveJobDescriptionValues: the job categories a cardholder may pick. */
data class JobDescriptionDto(
    @SerializedName("customerResponses")
    val customerResponses: List<CustomerResponse>
)

/** One job category: the value stored on the cardholder and its English and French labels. */
data class CustomerResponse(
    @SerializedName("storedValue")
    val storedValue: String,
    @SerializedName("englishDescription")
    val englishDescription: String,
    @SerializedName("frenchDescription")
    val frenchDescription: String
)
