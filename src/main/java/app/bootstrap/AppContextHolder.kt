package app.bootstrap

import android.content.Context

/** Holds the context that ProviderFactory was given when it was asked. */
class AppContextHolder(val context: Context)
