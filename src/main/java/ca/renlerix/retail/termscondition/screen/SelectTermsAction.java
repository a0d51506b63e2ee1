/*
 * Handles a selection by sending OnNonQuebecSelected to the onEvent callback and then storing
 * Accepted in the shared state.
 */
package ca.renlerix.retail.termscondition.screen;

import androidx.compose.runtime.MutableState;

import eula.EulaEvent;
import eula.EulaResult;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SelectTermsAction implements Function0 {
    public final Function1 $onEvent;
    public final MutableState $state;

    public SelectTermsAction(Function1 onEvent, MutableState state) {
        this.$onEvent = onEvent;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        // The event goes out before the state changes, so a synchronous handler still sees the
        // previous state value.
        this.$onEvent.invoke(EulaEvent.OnNonQuebecSelected.INSTANCE);
        this.$state.setValue(EulaResult.Accepted.INSTANCE);
        return Unit.INSTANCE;
    }
}
