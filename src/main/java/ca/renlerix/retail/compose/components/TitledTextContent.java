/*
 * Replays ShadowedCard.shadowedCard with a captured modifier, text, State, color and nullable
 * count each time Compose invokes it with a Composer.
 */
package ca.renlerix.retail.compose.components;

import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class TitledTextContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final String text;
    public final State style;
    public final long color;
    /**
     * A boxed Integer, so a null count is stored and passed through as is.
     */
    public final Integer count;
    public final int flags;

    public TitledTextContent(Modifier modifier, String text, State style, long color, Integer count, int flags) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.color = color;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composerObject, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changed).intValue();
        // The stored flags get their lowest bit set before updateChangedFlags, so 4 becomes 5.
        // This is the only mask passed.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ShadowedCard.shadowedCard(this.modifier, this.text, this.style, this.color, this.count, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
