package ptp

import analytics.events.PtpPaymentEvent
import app.navigation.args.NavigationHelper
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment
import coil3.e_2

/**
 * kind 0 handles cancelling from the arrangement fragment and returns Unit. Any other kind treats
 * target as e_2 and returns the collected results.
 */
class ArrangementAction(private val target: Any, private val kind: Int) : Function0<Any?> {
  override fun invoke(): Any? = when (kind) {
    0 -> with(target as PtpPaymentArrangementFragment) {
      with(viewModel) {
        analyticsEventBus.dispatch(PtpPaymentEvent("ptp_arrangement_want_to_cancel"))
      }

      // A "dashboard" entry returns to dashboardFragment. Any other entry, null included, returns
      // to homeFragment.
      DashboardMessages.navigateTo(
        if (args.ptpEntry == "dashboard") {
          R.id.dashboardFragment
        } else {
          R.id.homeFragment
        },
        NavigationHelper.findNavController(this),
      )
      Unit
    }
    else -> with(target as e_2) {
      // Runs every pending factory once, collects their results and clears the pending list
      e.fold(mutableListOf()) { result: MutableList<Any?>, action: () -> List<Any?> ->
        result.addAll(action())
        result
      }.apply {
        // This runs only after every factory finished, so if one throws, the pending list keeps
        // its entries.
        e = emptyList()
      }
    }
  }
}
