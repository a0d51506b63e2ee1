/*
 * Replays RemoteImageKt.RemoteImage for a captured label string, modifier and rounded shape
 * whenever Compose invokes it with a Composer.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class LabelContent implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final Modifier modifier;
    public final androidx.compose.foundation.shape.RoundedCornerShape shape;
    public final int changed;
    /**
     * Passed untouched as RemoteImage's last argument, unlike changed, which is adjusted first.
     */
    public final int extraFlags;

    public LabelContent(String label, Modifier modifier, androidx.compose.foundation.shape.RoundedCornerShape shape, int changed, int extraFlags) {
        this.label = label;
        this.modifier = modifier;
        this.shape = shape;
        this.changed = changed;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Setting the lowest bit turns a stored 48 into 49 before updateChangedFlags runs.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RemoteImageKt.RemoteImage(this.label, this.modifier, this.shape, composer, updatedFlags, this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
