/*
 * Has the same shape as DismissDialogAltCallback but reports CardsToggleOnErrorEvent. The primary
 * and other actions close the fragment's loadingHelper dialog if present, and dialling the phone
 * sends that event on the view model's analytics bus.
 */
package app.bank.navigation

import analytics.events.CardsToggleOnErrorEvent
import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import dialog.DialogListener

@Instrumented
class DismissDialogCallback(val fragment: RenteDorFragment) : DialogListener() {

    override fun onPrimaryAction() {
        fragment.loadingHelper?.dismiss()
    }

    /**
     * The cast assumes the fragment's viewModel is a RenteDorViewModel; any other type throws
     * ClassCastException.
     */
    override fun onPhoneDialed() {
        (fragment.viewModel as RenteDorViewModel).analyticsEventBus.dispatch(CardsToggleOnErrorEvent())
    }

    override fun onOtherAction() {
        fragment.loadingHelper?.dismiss()
    }
}
