/*
 * Replays PainterIconKt.PainterIcon with a captured modifier, painter, content description and
 * tint, so Compose can redraw the icon from a stored call.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ImageBlockContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final androidx.compose.ui.graphics.painter.Painter painter;
    public final String contentDescription;
    public final long tint;
    public final int changed;
    public final int changed2;

    /**
     * The parameter order differs from the field and call order: the two masks and the tint come
     * first. A caller must pass changed before changed2, or the masks swap without any compile
     * error.
     */
    public ImageBlockContent(int changed, int changed2, long tint, Modifier modifier, androidx.compose.ui.graphics.painter.Painter painter, String contentDescription) {
        this.modifier = modifier;
        this.painter = painter;
        this.contentDescription = contentDescription;
        this.tint = tint;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // changed gets its lowest bit set before updateChangedFlags, while changed2 is forwarded
        // unchanged as the final argument.
        PainterIconKt.PainterIcon(this.modifier, this.painter, this.contentDescription, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return kotlin.Unit.INSTANCE;
    }
}
