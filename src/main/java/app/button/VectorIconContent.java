/*
 * Captures the arguments for TintedIcon.showTintedIcon, including a tint held as a long, and
 * replays that call with the Composer handed to invoke.
 */
package app.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class VectorIconContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final androidx.compose.ui.graphics.vector.ImageVector imageVector;
    public final String contentDescription;
    public final long tint;
    public final int changedFlags;

    public VectorIconContent(Modifier modifier, androidx.compose.ui.graphics.vector.ImageVector imageVector, String contentDescription, long tint, int changedFlags) {
        this.modifier = modifier;
        this.imageVector = imageVector;
        this.contentDescription = contentDescription;
        this.tint = tint;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // Bit 0 is forced on the captured flags; a captured 4 becomes 5 before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The last argument is a fixed 0 rather than a captured value.
        TintedIcon.showTintedIcon(this.modifier, this.imageVector, this.contentDescription, this.tint, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
