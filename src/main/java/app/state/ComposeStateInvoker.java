/*
 * Fits a boolean and a nested two-argument content function into the composer call shape, handing
 * both to ComposeStateComposables.render with the composer it receives.
 */
package app.state;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import functions.TwoArgFunction;

public final class ComposeStateInvoker implements TwoArgFunction {
    public final boolean flag;
    public final TwoArgFunction content;

    public ComposeStateInvoker(boolean flag, TwoArgFunction content, int i) {
        this.flag = flag;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // Always RecomposeScopeImplKt.updateChangedFlags(1), independent of the constructor's int; the incoming Integer is only
        // type- and null-checked.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // flag and content reach render in the order they were stored. content is passed along as
        // a value and is not invoked here.
        ComposeStateComposables.render(flag, content, composer, changedFlags);
        return Unit.INSTANCE;
    }


}
