package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.x0_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Only sets state to TRUE. It behaves like ShowSearchAction and like ConditionalAction kind 0.
 */
public final class OpenSearchAction implements Function0 {

    public final x0_2 state;

    public OpenSearchAction(x0_2 state) {

        this.state = state;
    }

    @Override
    public final Object invoke() {

        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
