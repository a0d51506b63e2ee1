/*
 * Observer whose integer type picks how a result is handled by one of two fragments. For type 0, a
 * true value hides the MasterCardFragment loader and shows an error dialog once. For any other
 * type, the value must be a LinkCardDto: the TermsAndConditionFragment stops loading, tells its
 * toolbar that registration is complete, and navigates to the reward card success screen.
 */
package app.card.observers

import android.view.View
import androidx.lifecycle.Observer
import app.dialog3.ErrorDialogBuilder
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import ca.renlerix.retail.simplifiedregistration.terms_condition.TermsAndConditionFragment
import registration.terms.ActionTermsToRewardCardSuccess

/**
 * A simple class that can act as an [Observer] for required fragments.
 * Behavior of onChanged method depends on type of object.
 */
class FragmentResultObserver(val baseFragment: BaseNavFragment<*>, val type: Int) :
    Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                (baseFragment as MasterCardFragment).run {
                    // A false value does nothing, and null fails the Boolean cast.
                    if (data as Boolean) {
                        binding.loaderView.visibility = View.GONE
                        // The dialog is built only while none is stored, so repeated true values
                        // do not stack dialogs.
                        if (errorDialog == null) {
                            errorDialog = ErrorDialogBuilder().apply {
                                dialogHeading = this@run.getString(2132018992)
                                buttonText = this@run.getString(2132018860)
                                dialogDescription = this@run.getString(2132018438)
                                callback = DismissDialogListener(this@run)
                            }.show(this@run.requireActivity())
                        }
                    }
                }
            }

            else -> {
                (baseFragment as TermsAndConditionFragment).run {
                    // This standalone cast makes data usable as a LinkCardDto below and fails at
                    // once for any other type.
                    data as LinkCardDto
                    // Stop the loading state.
                    setLoading(false)
                    // In the navigation that follows, a missing card number or first name is
                    // passed as an empty string.
                    toolbarBinding?.onRegistrationComplete(args.email)
                    // Redirect to reward card success page.
                    navController.navigate(
                        ActionTermsToRewardCardSuccess(
                            data.loyalty?.cardNumber ?: "",
                            args.linkCardData.firstName ?: "",
                            args.origin
                        )
                    )
                }
            }
        }
    }
}
