package app.flyers.compose;

import flyerevents.FlyerEvent;

import kotlin.jvm.functions.Function0;

// kotlin.jvm.functions.Function0
public final class AllFlyersClickAction implements Function0 {
    public final kotlin.jvm.functions.Function1 onAction;

    public AllFlyersClickAction(kotlin.jvm.functions.Function1 oneArgFunction) {
        this.onAction = oneArgFunction;
    }

    /**
     * Each call sends the single SeeAllEvent instance to the stored callback. Nothing is
     * stored or changed.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onAction.invoke(FlyerEvent.SeeAllEvent.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
