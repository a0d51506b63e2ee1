/*
 * Replays Surfaces.ColoredSurface with the captured modifier, two colors, width and content lambda
 * whenever Compose invokes it with a Composer.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PriceLabelContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    /**
     * startColor and endColor are both packed longs, so their order must match ColoredSurface's
     * parameters.
     */
    public final long startColor;
    public final long endColor;
    public final float width;
    public final kotlin.jvm.functions.Function2 content;
    public final int changed;
    public final int changed2;

    public PriceLabelContent(Modifier modifier, long startColor, long endColor, float width, kotlin.jvm.functions.Function2 content, int changed, int changed2) {
        this.modifier = modifier;
        this.startColor = startColor;
        this.endColor = endColor;
        this.width = width;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // changed gets bit 1 set and then goes through updateChangedFlags, so 0 becomes 1.
        // changed2 is forwarded unchanged as the last argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Surfaces.ColoredSurface(this.modifier, this.startColor, this.endColor, this.width, this.content, composer, updatedFlags, this.changed2);
        return kotlin.Unit.INSTANCE;
    }
}
