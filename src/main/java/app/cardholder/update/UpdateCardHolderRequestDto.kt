/*
 * Carries a cardholder's employment, income, phone and housing details for Gson serialization,
 * tagged with a transientReference and a source string. Eleven values come in through the
 * constructor, while employerProv is set afterwards as a mutable body property. The equals,
 * hashCode and toString written here replace the generated data-class ones, so employerProv counts
 * in all three.
 */
package app.cardholder.update

import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class UpdateCardHolderRequestDto(
    @SerializedName("transientReference") val transientReference: String,
    @SerializedName("employmentStatus") val employmentStatus: String,
    @SerializedName("jobCategory") val jobCategory: String,
    @SerializedName("jobDescription") val jobDescription: String,
    @SerializedName("employerName") val employerName: String,
    @SerializedName("monthlyIncome") val monthlyIncome: Int,
    @SerializedName("employerCity") val employerCity: String,
    @SerializedName("telephone") val telephone: CardHolderTelephoneDto,
    @SerializedName("homeType") val homeType: String,
    @SerializedName("monthlyRentMortgage") val monthlyRentMortgage: Int,
    @SerializedName("source") val source: String
) {
    /**
     * Because employerProv sits outside the primary constructor, copy() and the componentN
     * functions ignore it, so a copy starts with employerProv back at the empty string.
     */
    @SerializedName("employerProv")
    var employerProv: String = ""

    // employerProv is not a constructor parameter, yet it takes part in equality, hashing and the string form
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateCardHolderRequestDto) return false
        // Every field folded in hashCode is compared here, so two objects that are equal also hash
        // equal.
        if (transientReference != other.transientReference) return false
        if (employmentStatus != other.employmentStatus) return false
        if (jobCategory != other.jobCategory) return false
        if (jobDescription != other.jobDescription) return false
        if (employerName != other.employerName) return false
        if (monthlyIncome != other.monthlyIncome) return false
        if (employerCity != other.employerCity) return false
        if (employerProv != other.employerProv) return false
        if (telephone != other.telephone) return false
        if (homeType != other.homeType) return false
        if (monthlyRentMortgage != other.monthlyRentMortgage) return false
        if (source != other.source) return false
        return true
    }

    /**
     * Folds each field as result = 31 * result + hash, in Int arithmetic that wraps on overflow;
     * for example, if transientReference hashes to 1 and employmentStatus to 2, result is 31 * 1 +
     * 2 = 33 after the second step.
     */
    override fun hashCode(): Int {
        var result = transientReference.hashCode()
        result = 31 * result + employmentStatus.hashCode()
        result = 31 * result + jobCategory.hashCode()
        result = 31 * result + jobDescription.hashCode()
        result = 31 * result + employerName.hashCode()
        // Int fields are added as their own value, because an Int's hash is the Int itself; a
        // monthlyIncome of 2500 adds 2500.
        result = 31 * result + monthlyIncome
        result = 31 * result + employerCity.hashCode()
        result = 31 * result + employerProv.hashCode()
        result = 31 * result + telephone.hashCode()
        result = 31 * result + homeType.hashCode()
        result = 31 * result + monthlyRentMortgage
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String =
        "UpdateCardHolderRequestDto(transientReference=$transientReference, employmentStatus=$employmentStatus, " +
            "jobCategory=$jobCategory, jobDescription=$jobDescription, employerName=$employerName, " +
            "monthlyIncome=$monthlyIncome, employerCity=$employerCity, employerProv=$employerProv, " +
            "telephones=$telephone, homeType=$homeType, monthlyRentMortgage=$monthlyRentMortgage, source=$source)"
}
