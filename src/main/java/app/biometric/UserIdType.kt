package app.biometric

/**
 * What a stored credential is for. Each kind has its own encrypted file and its own
 * AndroidKeyStore key.
 */
enum class UserIdType(val fileName: String, val keyAlias: String) {
    TRIANGLE_USER_ID("triangle_user_id", "triangle_user_id_key"),
    BANK_USER_ID("bank_user_id", "bank_user_id_key"),
    TRIANGLE_CREDENTIALS("triangle_credentials", "triangle_credentials_key"),
    BANK_CREDENTIALS("bank_credentials", "bank_credentials_key"),
    TRIANGLE_LOYALTY_CARD("triangle_loyalty_card", "triangle_loyalty_card_key"),
    LAST_LOGIN_USER("last_login_user", "last_login_user_key")
}
