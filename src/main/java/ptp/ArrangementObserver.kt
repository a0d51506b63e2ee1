/*
 * Observes a Boolean and, by kind, either shows a no-internet retry dialog on the arrangement
 * fragment (kind 0) or marks a pending-card form's second input as invalid (any other kind). The
 * target is cast on each change, so a target of the wrong type throws there.
 */
package ptp

import actions.FragmentActionHandler
import android.view.View
import androidx.lifecycle.Observer
import dialog.DialogHelper
import app.ui.base.BaseFragment
import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment
import ca.renlerix.retail.loyaltycards.core.pending_card.CorePendingCardFragment

class ArrangementObserver(private val target: BaseFragment<*>, private val kind: Int) : Observer<Boolean> {
  override fun onChanged(value: Boolean) {
    when (kind) {
      0 -> with(target as PtpPaymentArrangementFragment) {
        // A false value shows nothing and dismisses no dialog.
        if (value) {
          DialogHelper.showDialog(
            requireActivity(),
            getString(R.string.error_no_internet_title),
            getString(R.string.no_internet_instruction),
            getString(R.string.retry),
            "",
            R.drawable.alert_x,
            false,
            false,
            FragmentActionHandler(this, 1),
            UnitFunction0(),
          )
        }
      }
      else -> with(target as CorePendingCardFragment<*>) {
        binding.secondInputField.setBackgroundResource(
          if (value) {
            R.drawable.et_rounded_red_bg
          } else {
            R.drawable.et_rounded_gray_bg
          },
        )

        with(binding.errorLayout) {
          with(value) {
            visibility = if (this) {
              View.VISIBLE
            } else {
              8
            }

            // Only true disables the button and sets the error text; false leaves both as they
            // were.
            if (this) {
              binding.button.isEnabled = false
              setError(getString(R.string.checkout_postal_code_without_space))
            }
          }
        }
      }
    }
  }
}
