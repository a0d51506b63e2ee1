/*
 * Wraps a DismissSheetAction as a no-argument Kotlin function that runs it and returns Unit, for
 * use wherever a Function0 callback is expected.
 */
package app.ui.cards;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ConfirmActionLambda implements Function0 {
    public final DismissSheetAction action;

    public ConfirmActionLambda(DismissSheetAction dismissSheetAction) {
        this.action = dismissSheetAction;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
