package ca.renlerix.bank.dashboard.home

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier

/** Modifier calls for the Java-compiled dashboard lambdas, whose Kotlin forms Java can't call (only with defaults). */
object DashboardJavaCompose {
    @JvmStatic
    fun wrapContentHeight(modifier: Modifier): Modifier = modifier.wrapContentHeight()
}
