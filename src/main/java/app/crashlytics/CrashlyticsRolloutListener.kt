/*
 * Maps each rollout assignment in the incoming state to a b_2 value and hands the whole list to
 * the coordinator's f field. This happens while holding that field's lock, and an update is
 * forwarded only when f.b accepts the list. A debug line is logged afterwards.
 */
package app.crashlytics

import Li.c_2
import Li.e_2
import Th.b_2
import Th.o_2
import Th.q_2
import android.util.Log
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

/**
 * Passes rollout assignment changes on to the Crashlytics rollout state.
 */
@Instrumented
class CrashlyticsRolloutListener(val rolloutsCoordinator: q_2) :
    e_2 {
    override fun a(state: c_2) {
        val assignments = state.a.map {
            // The five accessors are reordered into the b_2 constructor, and the third value is
            // cut to at most 256 leading items by take(256).
            b_2(
                it.c(),
                it.a(),
                it.b().take(256),
                it.e(),
                it.d(),
            )
        }
        // Locking on f keeps the f.b check and the f.a read together, so no other caller holding
        // the same lock can change f between them.
        synchronized(rolloutsCoordinator.f) {
            // When f.b returns false, nothing is forwarded and only the log step below runs.
            if (rolloutsCoordinator.f.b(assignments)) {
                val updated = rolloutsCoordinator.f.a()
                rolloutsCoordinator.b.b.a(o_2(rolloutsCoordinator, updated))
            }
        }
        // The log line is written only when the FirebaseCrashlytics tag is loggable at DEBUG, so
        // default release logging stays quiet.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            LogInstrumentation.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
