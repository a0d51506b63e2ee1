/*
 * Stores the arguments for ButtonsKt.TextButton and replays that call with the given Composer when
 * invoked. The first flag word comes from a fixed constant rather than from any stored value. The
 * stored changedFlags is passed as the last argument.
 */
package app.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ChipContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final androidx.compose.material3.ButtonColors colors;
    public final String label;
    public final boolean enabled;
    public final boolean checked;
    public final androidx.compose.foundation.layout.Arrangement.Horizontal arrangement;
    public final kotlin.jvm.functions.Function3 content;
    public final androidx.compose.foundation.shape.CornerBasedShape shape;
    public final Function0 onClick;
    /**
     * Filled from the constructor's last parameter and passed to TextButton in its final slot.
     */
    public final int changedFlags;

    public ChipContent(Modifier modifier, androidx.compose.material3.ButtonColors colors, String label, boolean enabled, boolean checked,
                       androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, kotlin.jvm.functions.Function3 content,
                       androidx.compose.foundation.shape.CornerBasedShape shape,
                       Function0 onClick, int changedArg1, int changedFlags) {
        this.modifier = modifier;
        this.colors = colors;
        this.label = label;
        this.enabled = enabled;
        this.checked = checked;
        this.arrangement = arrangement;
        this.content = content;
        this.shape = shape;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // The same constant is fed to updateChangedFlags on every call, so this flag word is
        // identical on every replay, whatever was captured.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(817889281);
        // There is no interactionSource here, unlike ButtonContent; the stored changedFlags
        // follows the computed flag word.
        ButtonsKt.TextButton(this.modifier, this.colors, this.label, this.enabled, this.checked,
                this.arrangement, this.content, this.shape, this.onClick, composer, updatedChanged, this.changedFlags);
        return Unit.INSTANCE;
    }
}
