/*
 * Composable wrapper that shows KeyboardHandler with a single action captured at construction.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ContentBlock implements TwoArgFunction {

    public final Function0 action;

    /**
     * The int argument is neither stored nor read, so only action affects what is drawn.
     */
    public ContentBlock(int i, Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerObj;
        ((Integer) flags).intValue();
        // The flags are ignored. KeyboardHandler always receives the stored action together with
        // RecomposeScopeImplKt.updateChangedFlags(7).
        KeyboardHandlerKt.KeyboardHandler(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return unit;
    }
}
