package app.crypto

/**
 * Employment and housing answers shared by the employment-info and credit-limit screens: what the
 * cardholder record held (stored*, the labels), what was last saved (saved*), and the entries.
 */
object EmploymentInfoState {
    var employmentStatus: String? = null
    var employmentStatusLabel: String? = null
    var jobCategory: String? = null
    var jobCategoryLabel: String? = null
    var housingStatus: String? = null
    var housingStatusLabel: String? = null
    var employerName: String? = null
    var employerCity: String? = null
    var monthlyIncome: String? = null
    var monthlyRent: String? = null
    var mortgagePayment: String? = null

    var storedEmploymentStatus: String? = null
    var storedEmploymentType: String? = null
    var storedJobDescription: String? = null
    var storedHomeStatus: String? = null
    var storedMonthlyIncome: String? = null
    var storedMonthlyRent: String? = null
    var storedMortgage: String? = null
    var storedSecondInput: String? = null
    var storedThirdInput: String? = null

    var savedEmpStatus: String? = null
    var savedEmploymentStatus: String? = null
    var savedEmploymentType: String? = null
    var savedJobDescription: String? = null
    var savedEmployerName: String? = null
    var savedCity: String? = null
    var savedMonthlyIncome: String? = null
    var savedOwnValue: String? = null
    var savedOtherValue: String? = null
}
