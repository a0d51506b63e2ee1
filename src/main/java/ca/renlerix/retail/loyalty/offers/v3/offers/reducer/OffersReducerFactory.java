/*
 * Dagger factory for the main offers reducer. Each get asks every held factory or provider for a
 * sub-reducer and casts it to the type the constructor expects. It also creates the argument-free
 * reducers inline and passes all of them in one fixed order. Nothing is cached here, so each call
 * yields a new main reducer.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;

/**
 * Assembles OffersMainReducer from sixteen sub-reducers. Eleven come from the injected factories
 * and providers. Five are built with no arguments: SetSearchQueryReducer, SetFiltersReducer,
 * DeclineOfferForSwapReducer, SwapSelectionReducer and SetBrazeBannerReducer.
 */
@Instrumented
public final class OffersReducerFactory implements Factory {
    /**
     * Supplies ActivateOffersReducer, the fifth constructor argument.
     */
    public final ActivateOffersReducerFactory detailReducer;
    public final OffersReducerProvider categoryReducer;
    /**
     * Supplies GetOfferForSwapReducer, passed eighth.
     */
    public final GetOfferForSwapReducerFactory listReducer;
    /**
     * Supplies SwapOfferCompletionReducer, passed twelfth.
     */
    public final SwapOfferCompletionReducerFactory pageReducer;
    public final OffersReducerFactory2 repositoryReducer;
    public final SecondaryReducerProvider searchReducer;
    public final PrimaryReducerProvider settingsReducer;
    /**
     * Supplies ValleNexReducerHolder, passed last as the sixteenth argument.
     */
    public final ValleNexReducerHolderFactory errorReducer;
    /**
     * Supplies ShouldShowHowToSwapReducer, passed thirteenth.
     */
    public final ShouldShowHowToSwapReducerFactory filtersReducer;
    /**
     * Supplies ValleNexReducer, passed ninth.
     */
    public final ValleNexReducerFactory selectionReducer;
    /**
     * Supplies SetShouldShowHowToSwapReducer, passed fourteenth.
     */
    public final SetShouldShowHowToSwapReducerFactory sortReducer;

    /**
     * The parameter order differs from the field order; each parameter is stored in the field of
     * its own type, not in declaration order.
     */
    public OffersReducerFactory(OffersReducerFactory2 repositoryReducer, SecondaryReducerProvider secondaryReducerProvider, PrimaryReducerProvider primaryReducerProvider, OffersReducerProvider offersReducerProvider, ActivateOffersReducerFactory activateOffersReducerFactory, GetOfferForSwapReducerFactory getOfferForSwapReducerFactory, ValleNexReducerFactory valleNexReducerFactory, SwapOfferCompletionReducerFactory swapOfferCompletionReducerFactory, ShouldShowHowToSwapReducerFactory shouldShowHowToSwapReducerFactory, SetShouldShowHowToSwapReducerFactory setShouldShowHowToSwapReducerFactory, ValleNexReducerHolderFactory valleNexReducerHolderFactory) {
        this.repositoryReducer = repositoryReducer;
        this.searchReducer = secondaryReducerProvider;
        this.settingsReducer = primaryReducerProvider;
        this.categoryReducer = offersReducerProvider;
        this.detailReducer = activateOffersReducerFactory;
        this.listReducer = getOfferForSwapReducerFactory;
        this.selectionReducer = valleNexReducerFactory;
        this.pageReducer = swapOfferCompletionReducerFactory;
        this.filtersReducer = shouldShowHowToSwapReducerFactory;
        this.sortReducer = setShouldShowHowToSwapReducerFactory;
        this.errorReducer = valleNexReducerHolderFactory;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // The argument order is fixed by the OffersMainReducer constructor; each cast must match
        // what its factory returns, or get throws ClassCastException.
        return new OffersMainReducer((LoadWeeklyOffersReducer) this.repositoryReducer.get(), (LoadWeeklyOffersReducerHolder) this.searchReducer.get(), (LoadValleNexReducerHolder) this.settingsReducer.get(), (LoadValleNexReducer) this.categoryReducer.get(), (ActivateOffersReducer) this.detailReducer.get(), new SetSearchQueryReducer(), new SetFiltersReducer(), (GetOfferForSwapReducer) this.listReducer.get(), (ValleNexReducer) this.selectionReducer.get(), new DeclineOfferForSwapReducer(), new SwapSelectionReducer(), (SwapOfferCompletionReducer) this.pageReducer.get(), (ShouldShowHowToSwapReducer) this.filtersReducer.get(), (SetShouldShowHowToSwapReducer) this.sortReducer.get(), new SetBrazeBannerReducer(), (ValleNexReducerHolder) this.errorReducer.get());
    }
}
