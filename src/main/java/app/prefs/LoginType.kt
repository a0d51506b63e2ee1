package app.prefs

/**
 * How the user last entered the app, stored by name as the landing login method.
 */
enum class LoginType {
    LOGIN_NOTHING,
    ON_BOARDING,
    LANDING_PAGE,
    TRIANGLE_LOGIN,
    TRIANGLE_SIGN_UP,
    SIMPLIFIED_REGISTRATION,
    BANK_LOGIN,
}
