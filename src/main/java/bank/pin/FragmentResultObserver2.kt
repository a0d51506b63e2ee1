/*
 * Reacts to a Boolean LiveData on one of two screens, chosen by kind. With 0, it shows the PIN
 * change failure dialog on true. With any other kind, it hides the contact screen's loader, then
 * submits the reference id on true or shows an error dialog on false.
 */
package bank.pin

import android.view.View
import androidx.lifecycle.Observer
import app.screens2.LottieToolbarSectionsBinding
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.contact_info.ContactInformationFragment
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment

class FragmentResultObserver2(
    val target: BaseNavFragment<*>,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as ChangePinFragment
                val failed = value as Boolean
                if (failed) fragment.changePinFailureDialog.show()
            }
            else -> {
                // Every kind other than 0 lands here, so the target must be a
                // ContactInformationFragment or the cast throws.
                val fragment = target as ContactInformationFragment
                val booleanValue = value as Boolean
                val binding: LottieToolbarSectionsBinding = fragment.binding
                // The loader is hidden before either outcome is handled.
                binding.loader.visibility = View.GONE
                if (booleanValue) {
                    fragment.viewModel.submitReferenceId(fragment.transientReferenceId.toString())
                } else {
                    fragment.showErrorDialog(fragment.requireActivity(), fragment.getString(2132018989))
                }
            }
        }
    }
}
