/*
 * Produces an Intent from a FragmentActivity; flags default to 0 unless an implementation
 * overrides them.
 */
package app.navigation

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface IntentFactory {
    val flags: Int
        get() = 0

    fun createIntent(context: FragmentActivity): Intent
}
