package ca.renlerix.bank.dashboard.home

import app.prefs.AppPreferences

private const val PREF_KEY_SEEN_PTP_LOGIN = "hasSeenBankPtpLoginSheet"

/** Whether the bank dashboard's PTP sign-in sheet has been shown; false until it is. */
fun AppPreferences.hasSeenPtpLogin(): Boolean = preferences.getBoolean(PREF_KEY_SEEN_PTP_LOGIN, false)

fun AppPreferences.setSeenPtpLogin(seen: Boolean) {
    preferences.edit().putBoolean(PREF_KEY_SEEN_PTP_LOGIN, seen).apply()
}
