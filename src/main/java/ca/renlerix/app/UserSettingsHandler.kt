package ca.renlerix.app

import app.prefs.AppPreferences

/** Wraps the member's settings (AppPreferences). */
class UserSettingsHandler(val cttUserSettings: AppPreferences)
