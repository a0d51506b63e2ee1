package app.semantics;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import functions.OneArgFunction;

public final class LayoutPlacer implements OneArgFunction {
    public final Placeable placeable;

    public LayoutPlacer(Placeable placeable) {
        this.placeable = placeable;
    }

    /**
     * The argument must be a Placeable.PlacementScope or the cast throws; always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
        layout.place(placeable, 0, 0, 0f);
        return Unit.INSTANCE;
    }
}
