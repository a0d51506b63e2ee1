/*
 * Zero-argument callback that works on its captured target according to kind. Kind 0 passes a
 * JSONObject to f_2.a. Any other kind builds an event that opens the offers filter screen for the
 * captured filter set, with the swap-in-progress screen type.
 */
package app.functions;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent;

import com.braze.triggers.actions.f_2;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class OffersFilterLambda implements Function0 {
    public final int kind;
    /**
     * Must be a JSONObject when kind is 0 and an OffersFilterSet otherwise, or invoke throws
     * ClassCastException.
     */
    public final Object target;

    public OffersFilterLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return f_2.a((JSONObject) this.target);
            }
            default -> {
                OffersFilterSet filters = (OffersFilterSet) this.target;
                // A new event object is created on each call, so the filter set is read at invoke
                // time.
                return new OffersEvent.OpenFiltersScreen(filters, ScreenType.SwapInProgress.INSTANCE);
            }
        }
    }
}
