/*
 * Zero-argument callback whose behaviour is picked by the type code given at construction. Code 0
 * reports a go-back-address tap to analytics, and any other code returns the result of a different
 * static call on the held object.
 */
package address;

import analytics2.AnalyticsEventBus;

import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment;

import analytics.events.AnalyticsEvent;
import analytics.events.BankCardEvent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BackTapCallback implements Function0 {
    public final int $type;
    public final Object $modalView;

    public BackTapCallback(Object obj, int type) {
        this.$type = type;
        this.$modalView = obj;
    }

    @Override
    public final Object invoke() {
        // The held object is cast per case, so it must be a ManualAddressFragment for type 0 and
        // an h_2 for other codes, or invoke throws ClassCastException.
        switch (this.$type) {
            case 0:
                // Reaches the event bus through the fragment's AddressViewModel, then dispatches a
                // BankCardEvent named after GO_BACK_ADDRESS_TAP.
                AnalyticsEventBus analyticsEventBus = ((AddressViewModel) ((ManualAddressFragment) this.$modalView).getViewModel()).analyticsEventBus;
                String analyticsName = AnalyticsEvent.GO_BACK_ADDRESS_TAP.getAnalyticsName();
                analyticsEventBus.dispatch(new BankCardEvent(analyticsName));
                return Unit.INSTANCE;
            default:
                return com.braze.requests.framework.b_2.a((com.braze.requests.framework.h_2) this.$modalView);
        }
    }
}
