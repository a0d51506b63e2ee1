/*
 * Given a composer, calls OffersSearchBar.SearchBar again with every captured search input and
 * callback.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

import kotlin.Unit;

public final class OfferSearchContent implements TwoArgFunction {
    /**
     * This is a boxed Boolean, so null can be stored here and is handed to SearchBar as is.
     */
    public final Boolean enabled;
    public final String query;
    public final String hint;
    public final Function1 onQueryChange;
    public final Function1 onSearch;
    public final Function1 onClear;
    public final String filterLabel;
    public final Function1 onFilterClick;
    public final int defaultsMask;

    public OfferSearchContent(Boolean enabled, String query, String hint, Function1 onQueryChange, Function1 onSearch, Function1 onClear, String filterLabel, Function1 onFilterClick, int changed, int defaultsMask) {
        this.enabled = enabled;
        this.query = query;
        this.hint = hint;
        this.onQueryChange = onQueryChange;
        this.onSearch = onSearch;
        this.onClear = onClear;
        this.filterLabel = filterLabel;
        this.onFilterClick = onFilterClick;
        // The constructor's changed value is not kept. The defaultsMask is stored so that later
        // calls send the same mask as the first.
        this.defaultsMask = defaultsMask;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The arguments go in constructor order, then the composer, updateChangedFlags(1) and
        // defaultsMask. Several share the types String or Function1, so a reordering would still
        // compile yet pass the wrong values.
        OffersSearchBar.SearchBar(this.enabled, this.query, this.hint, this.onQueryChange, this.onSearch, this.onClear, this.filterLabel, this.onFilterClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1), this.defaultsMask);
        return Unit.INSTANCE;
    }
}
