/*
 * Builds two values once, on first access to the object, each from its own integer key and a
 * content instance.
 */
package bellarix.interac

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object ComposableLambdas {
    val `lambda$-218777965` = q0.g_2(false, -218777965, StaticComposableContent())
    val `lambda$652043634` = q0.g_2(false, 652043634, IndexedComposableContent(0))
}
