/*
 * Wraps one call of the LandingPageIndicators composable as a two-argument function, passing the
 * stored PagerState and page count along with the Composer given at invoke time, and returning
 * Unit.
 */
package app.pager.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PagerPageLambda implements Function2 {
    public final PagerState pagerState;
    public final int pageCount;

    public PagerPageLambda(PagerState pagerState, int pageCount, int changed) {
        this.pagerState = pagerState;
        this.pageCount = pageCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // getClass throws NullPointerException when the second argument is null; its value is
        // otherwise unused.
        obj2.getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LandingPageIndicatorsKt.LandingPageIndicators(this.pagerState, this.pageCount, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
