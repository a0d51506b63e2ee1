/*
 * When the observed flag is true, builds and shows a one-button failure dialog over the terms
 * fragment and keeps it in fragment.dialog. Its listener, TermsDismissProceedCallback, later reads
 * that same field to dismiss the dialog and then calls setupViewModel again. A false value does
 * nothing.
 */
package loyalty

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.dialog2.DialogBuilder
import ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui.CoreRewardsNewTermsAndConditionsFragment

class CardLinkDialogObserver(
        fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
) : Observer<Boolean> {
    private val fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
    override fun onChanged(isDismiss: Boolean) {
        if (isDismiss) {
            val builder = DialogBuilder()
            builder.layoutId = R.layout.dialog_remove_wallet_offer
            builder.heading = fragment.getString(R.string.failure_title)
            builder.imageUrl = R.drawable.ic_exclamation_toyota_64dp
            builder.buttonText = fragment.getString(R.string.btn_ok_alt)
            builder.description = fragment.getString(R.string.registration_failure_label)
            builder.listener = TermsDismissProceedCallback(fragment)
            val activity: FragmentActivity = fragment.requireActivity()
            // This assignment must happen before the button can be tapped, because
            // TermsDismissProceedCallback dismisses through fragment.dialog!! and would throw if
            // the field were still null.
            fragment.dialog = builder.show(activity)
        }
    }

    init {
        this.fragment = fragment
    }
}
