/*
 * Handles a tap on the dashboard payment card. When card info is present, it logs the card,
 * reports a click event carrying the card's product code, and then runs the action registered in
 * the injected actions map under the card-click key.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.MutableState
import analytics2.AnalyticsEventBus
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import app.analytics.events2.CardEvent
import dashboard.analytics.DashboardEventTracker
import functions.OneArgFunction
import logging.AppLogger

class CardClickAction(
  private val cardState: MutableState<BankPaymentInfo?>,
  private val eventLogger: AnalyticsEventBus,
  private val actions: Map<String, Any>,
) : () -> Unit {
  public override operator fun invoke() {
    // With no card loaded, the tap does nothing: no log line, no event and no action.
    if (cardState.value == null) return

    AppLogger.tag("tagEvent")
    AppLogger.d("Card clicked of type " + cardState.value)

    // A null product code is sent as an empty code rather than skipping the click event.
    val code = cardState.value?.productCode ?: ""

    DashboardEventTracker.trackDashboardClick(
      eventLogger,
      CardEvent.CardClickEvent(code),
    )

    // The registered click action is required and is called with an empty argument array
    val invoke =
      actions["bank_dashboard_card_click_action"]!! as OneArgFunction<Array<Any>, Any>

    invoke.invoke(arrayOf())
  }
}
