/*
 * Given a composer, calls PullRefreshWrapper.pullRefreshIndicator again with the captured
 * refreshing flag and PullRefreshState.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class PullRefreshContent implements TwoArgFunction {
    public final boolean refreshing;
    public final androidx.compose.material.pullrefresh.PullRefreshState refreshState;

    public PullRefreshContent(boolean refreshing, androidx.compose.material.pullrefresh.PullRefreshState refreshState, int changed) {
        this.refreshing = refreshing;
        this.refreshState = refreshState;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The flags are the fixed value 65 passed through updateChangedFlags. The constructor's
        // changed value is not stored, so instances differ only in their field values.
        PullRefreshWrapper.INSTANCE.pullRefreshIndicator(this.refreshing, this.refreshState, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(65));
        return Unit.INSTANCE;
    }
}
