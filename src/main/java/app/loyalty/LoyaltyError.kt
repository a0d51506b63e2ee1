/*
 * Three singleton failure cases, for card validation, profile lookup and card linking.
 */
package app.loyalty

sealed interface LoyaltyError {
    data object ValidateLoyaltyCardFailed : LoyaltyError
    data object GetLoyaltyProfileFailed : LoyaltyError
    data object LinkLoyaltyCardFailed : LoyaltyError
}
