/*
 * Turns a page index into a coroutine, launched in the captured scope, that runs PagerScrollAction
 * on the captured pager state. This lets a plain callback start a suspending scroll.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.foundation.pager.PagerState;

public final class PagerScrollSetter implements kotlin.jvm.functions.Function1 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PagerState pagerState;

    public PagerScrollSetter(PagerState pagerState, kotlinx.coroutines.CoroutineScope scope) {
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public Object invoke(Object value) {
        int page = ((Integer) value).intValue();
        // launch with DEFAULT start returns immediately, so invoke finishes before
        // PagerScrollAction has run.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PagerScrollAction(this.pagerState, page, null));
        return kotlin.Unit.INSTANCE;
    }
}
