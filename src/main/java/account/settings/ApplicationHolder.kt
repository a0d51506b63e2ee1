package account.settings

import android.app.Application

/**
 * Holds one Application instance, exposed as application.
 */
class ApplicationHolder(val application: Application)
