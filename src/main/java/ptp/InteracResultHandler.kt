/*
 * Handles the scaffold's continue event: logs a continue_promise analytics event, then navigates
 * to the Interac payment screen with the payment data and the fragment's ptpEntry.
 */
package ptp

import analytics.events.PtpPaymentEvent
import android.os.Bundle
import app.navigation.args.NavigationHelper
import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData

class InteracResultHandler(private val fragment: PtpPaymentArrangementFragment) : Function1<Array<Any?>, Unit> {
  override operator fun invoke(values: Array<Any?>) {
    with(fragment) {
      with(viewModel) {
        analyticsEventBus.dispatch(PtpPaymentEvent("continue_promise"))
      }

      val bundle = Bundle()
      // values must hold at least one element; a first element that is not PtpInteracPaymentData
      // is stored as null.
      bundle.putParcelable("paymentAmountData", values[0] as? PtpInteracPaymentData)
      bundle.putString("ptpEntry", args.ptpEntry)

      NavigationHelper.findNavController(fragment).navigate(R.id.ptpInteracPaymentFragment, bundle)
    }
  }
}
