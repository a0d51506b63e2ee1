package ca.renlerix.retail.loyalty.offers.v3.offers

import android.content.Context
import androidx.compose.runtime.Composable
import com.newrelic.agent.android.instrumentation.Instrumented
import navigation.FragmentNavigator

/**
 * Each offers screen draws itself in Content. Implementations of handleAction must accept a null
 * link.
 */
@Instrumented
interface OffersScreen {
    @Composable
    fun Content(navigator: FragmentNavigator)

    fun getPrimaryLabels(): Pair<String, String>
    fun getSecondaryLabels(): Pair<String, String>
    fun handleAction(context: Context, navigator: FragmentNavigator, link: String?)

}
