/*
 * Outcome of checking a postal code: it is valid, empty or invalid.
 */
package app.loyalty

sealed interface PostalCodeResult {
    data object Valid : PostalCodeResult
    data object EmptyPostalCode : PostalCodeResult
    data object InvalidPostalCode : PostalCodeResult
}
