/*
 * Exposes NoFlyerContent as a property of a singleton object, reached as
 * NoFlyerContentHolder.noFlyerContent.
 */
package app.flyers.compose

import androidx.compose.runtime.Composable
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object NoFlyerContentHolder {

    val noFlyerContent: @Composable () -> Unit = NoFlyerContent
}
