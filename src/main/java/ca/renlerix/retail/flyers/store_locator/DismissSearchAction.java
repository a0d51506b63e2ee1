/*
 * No-argument action that writes FALSE into the captured boolean state. OpenSearchAction and
 * ShowSearchAction write TRUE instead.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissSearchAction implements Function0 {

    public final MutableState state;

    public DismissSearchAction(MutableState state) {

        this.state = state;
    }

    @Override
    public final Object invoke() {

        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
