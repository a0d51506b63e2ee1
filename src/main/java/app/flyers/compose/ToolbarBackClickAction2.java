/*
 * Behaves exactly like ToolbarBackClickAction: every run passes the ChangeStoreEvent singleton to
 * the stored callback, then returns Unit.
 */
package app.flyers.compose;

import flyerevents.FlyerEvent;

import kotlin.jvm.functions.Function0;

// kotlin.jvm.functions.Function0
public final class ToolbarBackClickAction2 implements Function0 {
    /**
     * Called once per invoke and never at construction.
     */
    public final kotlin.jvm.functions.Function1 onBack;

    public ToolbarBackClickAction2(kotlin.jvm.functions.Function1 oneArgFunction) {
        this.onBack = oneArgFunction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onBack.invoke(FlyerEvent.ChangeStoreEvent.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
