/*
 * A no-argument action that, each time it runs, sends the ChangeStoreEvent singleton to the stored
 * callback and returns Unit. It keeps no state.
 */
package app.flyers.compose;

import flyerevents.FlyerEvent;

import kotlin.jvm.functions.Function0;

// kotlin.jvm.functions.Function0
public final class ToolbarBackClickAction implements Function0 {
    public final kotlin.jvm.functions.Function1 onBack;

    public ToolbarBackClickAction(kotlin.jvm.functions.Function1 oneArgFunction) {
        this.onBack = oneArgFunction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onBack.invoke(FlyerEvent.ChangeStoreEvent.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
