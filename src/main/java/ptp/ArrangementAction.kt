package ptp

import analytics.events.PtpPaymentEvent
import app.navigation.args.NavigationHelper
import ca.renlerix.bank.dashboard.home.DashboardMessages
import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment
import kotlin.jvm.internal.Ref

/**
 * kind 0 handles cancelling from the arrangement fragment and returns Unit. Any other kind treats
 * target as a Ref holding the pending factories and returns the collected results.
 */
class ArrangementAction(private val target: Any, private val kind: Int) : Function0<Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? = when (kind) {
    0 -> with(target as PtpPaymentArrangementFragment) {
      with(viewModel) {
        analyticsEventBus.dispatch(PtpPaymentEvent("ptp_arrangement_want_to_cancel"))
      }

      // A "dashboard" entry returns to dashboardFragment. Any other entry, null included, returns
      // to homeFragment.
      DashboardMessages.postMessage(
        if (args.ptpEntry == "dashboard") {
          R.id.dashboardFragment
        } else {
          R.id.homeFragment
        },
        NavigationHelper.findNavController(this),
      )
      Unit
    }
    else -> with(target as Ref.ObjectRef<List<() -> List<Any?>>>) {
      // Runs every pending factory once, collects their results and clears the pending list
      element.fold(mutableListOf()) { result: MutableList<Any?>, action: () -> List<Any?> ->
        result.addAll(action())
        result
      }.apply {
        // This runs only after every factory finished, so if one throws, the pending list keeps
        // its entries.
        element = emptyList()
      }
    }
  }
}
