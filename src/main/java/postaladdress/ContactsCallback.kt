package postaladdress

import analytics.events.AnalyticsEvent
import analytics.events.BankCardEvent
import ca.renlerix.bank.postal.address.PostalAddressFragment

/**
 * The stay button of the mailing address screen's leave dialog: only the tap is recorded, as on the
 * e-mail and phone screens; the dialog helper closes the dialog and the edit stays.
 */
class ContactsCallback(val fragment: PostalAddressFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.analyticsEventBus.post(BankCardEvent(AnalyticsEvent.GO_BACK_ADDRESS_TAP.analyticsName))
    }
}
