package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DualActionContent implements TwoArgFunction {

    public final Function0 firstAction;
    public final Function0 secondAction;

    /**
     * The trailing int is not stored.
     */
    public DualActionContent(Function0 firstAction, Function0 secondAction, int changed) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerObj;
        ((Integer) flags).intValue();
        // The flags are ignored. The actions go to LocationPermissionHandler in constructor order
        // with RecomposeScopeImplKt.updateChangedFlags(1), so their positions decide which role each one takes.
        LocationPermissionHandlerKt.LocationPermissionHandler(this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return unit;
    }
}
