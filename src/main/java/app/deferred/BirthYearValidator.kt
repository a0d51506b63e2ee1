/*
 * Checks a typed birth year step by step and returns the first outcome that applies: blank or
 * non-digit text, wrong length, a year before 1890, then the province's minimum age.
 */
package app.deferred

import repository.ProvinceRepository
import java.time.LocalDate

class BirthYearValidator(@JvmField val repository: ProvinceRepository) {

    /**
     * Fetched from the repository on first use, then reused.
     */
    private val ageRules by lazy { repository.getProvinceAgeRestrictions() }

    fun validate(enteredBirthYear: String, province: String?): BirthYearResult {

        if (enteredBirthYear.trim().isEmpty()) {
            return BirthYearResult.Invalid
        }

        // Runs on the untrimmed text, so leading or trailing spaces already give Invalid here.
        if(!enteredBirthYear.all { it.isDigit() }) {
            return BirthYearResult.Invalid
        }

        if (enteredBirthYear.trim().length != 4) {
            return BirthYearResult.NotInYYYYFormat
        }

        val birthYearInt = enteredBirthYear.toInt()

        if (birthYearInt < 1890) {
            return BirthYearResult.Invalid
        }

        // Matches a rule by code or by name; with no match no age limit applies.
        val provinceIndex = ageRules.indexOfFirst { it.code == province || it.name == province }

        if (provinceIndex == INVALID_INDEX) {
            return BirthYearResult.Valid
        }

        val minimumAge = ageRules[provinceIndex].minimumAge

        // A difference of 18 passes a minimum age of 18 but fails 19.
        if (LocalDate.now().year - birthYearInt >= minimumAge) {
            return BirthYearResult.Valid
        }

        return BirthYearResult.AgeTooLow
    }

    companion object {
        private const val INVALID_INDEX = -1
    }
}
