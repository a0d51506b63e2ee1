package braze

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import inject.ContextProvider
import dagger.internal.Factory
import javax.inject.Provider

@Instrumented
class CustomAttributeStoreFactory(contextProvider: ContextProvider) : Factory<Any> {
    private val contextProvider: Provider<Context> = contextProvider

    /**
     * Builds a new store on each call; callers must cast the Any result.
     */
    override fun get(): Any {
        return CustomAttributeStore(contextProvider.get())
    }
}
