/*
 * Lists the four outcomes a birth-year check can hand back.
 */
package app.deferred

sealed class BirthYearResult {
    data object Valid : BirthYearResult()

    data object Invalid : BirthYearResult()

    data object AgeTooLow : BirthYearResult()

    data object NotInYYYYFormat : BirthYearResult()

}
