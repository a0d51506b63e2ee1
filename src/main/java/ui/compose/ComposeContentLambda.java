/*
 * Adapts a no-argument block to a two-argument composable function shape and renders it through
 * ComposeContent.content with the given composer.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ComposeContentLambda implements TwoArgFunction {
    public final Function0 block;

    public ComposeContentLambda(int index, Function0 block) {
        this.block = block;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is not read; the flags passed on come from updateChangedFlags(1).
        Composer composer = (Composer) composerArg;
        // Recomposes the content with fresh "changed" flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ComposeContent.content(this.block, composer, changed);
        return Unit.INSTANCE;
    }
}
