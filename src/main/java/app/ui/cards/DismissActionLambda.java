/*
 * Wraps a DismissSheetAction in a Function0 so it can serve as a click callback; invoking it runs
 * the action and returns Unit.
 */
package app.ui.cards;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DismissActionLambda implements Function0 {
    public final DismissSheetAction action;

    public DismissActionLambda(DismissSheetAction dismissSheetAction) {
        this.action = dismissSheetAction;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
