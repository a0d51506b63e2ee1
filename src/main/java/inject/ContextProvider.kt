package inject

import android.content.Context
import javax.inject.Provider

/** Provides the application context to the providers and factories that need one. */
class ContextProvider(private val context: Context) : InstanceProvider<Context> {
    override fun get(): Context = context
}
