/*
 * Each get() takes a context from the provider at that moment and wraps it in a new
 * NotificationManager.
 */
package notifications

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds a NotificationManager over the context provided.
 */
class NotificationManagerProvider(private val contextProvider: Provider<out Context>) : Factory<NotificationManager> {
    override fun get(): NotificationManager = NotificationManager(contextProvider.get())
}
