package app.semantics;

import androidx.compose.ui.layout.D0_2;

import common.NoValue;
import functions.OneArgFunction;

public final class LayoutPlacer implements OneArgFunction {
    public final D0_2 placeable;

    public LayoutPlacer(D0_2 placeable) {
        this.placeable = placeable;
    }

    /**
     * The argument must be a D0_2.a_2 or the cast throws; always returns NoValue.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        D0_2.a_2 layout = (D0_2.a_2) obj;
        D0_2.a_2.w(0, placeable, 0, layout);
        return NoValue.INSTANCE;
    }
}
