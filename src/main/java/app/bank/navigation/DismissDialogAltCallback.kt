/*
 * Listens to a RenteDorFragment dialog. The primary and other actions both close the fragment's
 * loadingHelper dialog when one is set. Dialling the phone dispatches CardsToggleOffErrorEvent
 * through the view model's analytics bus.
 */
package app.bank.navigation

import analytics.events.CardsToggleOffErrorEvent
import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import dialog.DialogListener

@Instrumented
class DismissDialogAltCallback(val fragment: RenteDorFragment) : DialogListener() {

    override fun onPrimaryAction() {
        fragment.loadingHelper?.dismiss()
    }

    override fun onPhoneDialed() {
        (fragment.viewModel as RenteDorViewModel).analyticsEventBus.dispatch(CardsToggleOffErrorEvent())
    }

    override fun onOtherAction() {
        fragment.loadingHelper?.dismiss()
    }
}
