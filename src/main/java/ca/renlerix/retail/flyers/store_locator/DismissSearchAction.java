package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.x0_2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Only sets state to FALSE. Unlike HideSearchAction, it logs nothing through the view model.
 */
public final class DismissSearchAction implements Function0 {

    public final x0_2 state;

    public DismissSearchAction(x0_2 state) {

        this.state = state;
    }

    @Override
    public final Object invoke() {

        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
