/*
 * Holds the two sign-in button labels as stored composable lambdas with a RowScope receiver, so a
 * button's content slot can take them directly.
 */
package ca.renlerix.retail.landing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Contents of the sign-in buttons on the landing page.
 */
@Instrumented
object LandingButtonContents {

    val masterCardButtonContent: @Composable RowScope.() -> Unit = {
        MasterCardButtonContent()
    }

    val triangleButtonContent: @Composable RowScope.() -> Unit = {
        TriangleButtonContent()
    }
}
