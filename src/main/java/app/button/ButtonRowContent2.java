/*
 * Holds the arguments of a ButtonsKt.ButtonCore call and replays it with the supplied Composer
 * when invoked as a two-argument function. Both flag words go through updateChangedFlags, but only
 * the changed word gets bit 0 forced first. ButtonContent instead forwards its default flags
 * untouched. The second invoke argument is unboxed and discarded.
 */
package app.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ButtonRowContent2 implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final androidx.compose.foundation.BorderStroke interactionSource;
    public final androidx.compose.material3.ButtonColors colors;
    public final String label;
    public final boolean enabled;
    public final boolean checked;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal arrangement;
    public final Function0 onClick;
    public final ButtonType contentStyle;
    public final kotlin.jvm.functions.Function3 content;
    public final androidx.compose.foundation.shape.CornerBasedShape shape;
    public final int changedFlags;
    public final int defaultFlags;

    public ButtonRowContent2(Modifier modifier, androidx.compose.foundation.BorderStroke interactionSource, androidx.compose.material3.ButtonColors colors,
                             String label, boolean enabled, boolean checked, androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
                             Function0 onClick, ButtonType contentStyle, kotlin.jvm.functions.Function3 content,
                             androidx.compose.foundation.shape.CornerBasedShape shape, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.label = label;
        this.enabled = enabled;
        this.checked = checked;
        this.arrangement = arrangement;
        this.onClick = onClick;
        this.contentStyle = contentStyle;
        this.content = content;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // ORing 1 forces bit 0; a captured 0 becomes 1 before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // defaultFlags goes through updateChangedFlags without the bit 0 adjustment, so its low
        // bit stays as captured.
        int updatedDefault = RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags);
        // The order differs from ButtonContent: onClick comes before contentStyle and content, and
        // the Composer follows shape.
        ButtonsKt.ButtonCore(this.modifier, this.interactionSource, this.colors, this.label,
                this.enabled, this.checked, this.arrangement, this.onClick, this.contentStyle,
                this.content, this.shape, composer, updatedChanged, updatedDefault);
        return Unit.INSTANCE;
    }
}
