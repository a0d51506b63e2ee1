package analytics

/**
 * Which sign-in a Triangle Select status event is sent for: bank, loyalty, or a loyalty sign-in
 * restored at start.
 */
enum class LoginTimestamp {
    BANK_LOGIN_TS,
    LOYALTY_LOGIN_TS,
    RM_LOYALTY_LOGIN_TS,
}
