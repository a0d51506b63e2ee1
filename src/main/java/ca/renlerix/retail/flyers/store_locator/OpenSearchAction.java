/*
 * No-argument action that sets its boolean state to TRUE and returns Unit, with the same body as
 * ShowSearchAction.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OpenSearchAction implements Function0 {

    public final MutableState state;

    public OpenSearchAction(MutableState state) {

        this.state = state;
    }

    @Override
    public final Object invoke() {

        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
