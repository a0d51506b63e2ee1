package app.flyers.compose;

import events.AllFlyersEvent;

import kotlin.jvm.functions.Function0;

// kotlin.jvm.functions.Function0
public final class AllFlyersClickAction implements Function0 {
    public final kotlin.jvm.functions.Function1 onAction;

    public AllFlyersClickAction(kotlin.jvm.functions.Function1 oneArgFunction) {
        this.onAction = oneArgFunction;
    }

    /**
     * Each call sends the single AllFlyersViewClick instance to the stored callback. Nothing is
     * stored or changed.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onAction.invoke(AllFlyersEvent.AllFlyersViewClick.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
