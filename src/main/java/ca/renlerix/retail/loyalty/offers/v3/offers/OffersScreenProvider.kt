/*
 * An offers screen contract: a composable body drawn with a NavController, two label pairs, and an
 * action handler whose link may be null.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface OffersScreen {
    @Composable
    fun Content(navigator: NavController)

    fun getPrimaryLabels(): Pair<String, String>
    fun getSecondaryLabels(): Pair<String, String>
    fun handleAction(context: Context, navigator: NavController, link: String?)

}
