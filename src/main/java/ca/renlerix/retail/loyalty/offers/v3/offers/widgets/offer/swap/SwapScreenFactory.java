package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

/**
 * Builds a new OpenFiltersScreen event on each call with the captured filter set. The screen type
 * is always ValleNex.
 */
public final class SwapScreenFactory implements kotlin.jvm.functions.Function0 {
    public final ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet $filterSet$inlined;

    public SwapScreenFactory(ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet filterSet) {
        this.$filterSet$inlined = filterSet;
    }

    @Override
    public final Object invoke() {
        return new ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent.OpenFiltersScreen(ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType.ValleNex.INSTANCE, this.$filterSet$inlined);
    }
}
