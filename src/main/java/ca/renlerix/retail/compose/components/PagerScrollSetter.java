package ca.renlerix.retail.compose.components;

import androidx.compose.foundation.pager.PagerState;

public final class PagerScrollSetter implements kotlin.jvm.functions.Function1 {
    public final kotlinx.coroutines.H_2 scope;
    public final PagerState pagerState;

    public PagerScrollSetter(PagerState pagerState, kotlinx.coroutines.H_2 scope) {
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public Object invoke(Object value) {
        int page = ((Integer) value).intValue();
        // The page index is handed to a new PagerScrollAction as received, with no range check
        // here.
        kotlinx.coroutines.e_2.c(this.scope, null, null, new PagerScrollAction(this.pagerState, page, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
