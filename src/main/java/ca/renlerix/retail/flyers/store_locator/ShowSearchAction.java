package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.x0_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Only sets state to TRUE. OpenSearchAction does exactly the same.
 */
public final class ShowSearchAction implements Function0 {

    public final x0_2 state;

    public ShowSearchAction(x0_2 state) {

        this.state = state;
    }

    @Override
    public final Object invoke() {

        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
