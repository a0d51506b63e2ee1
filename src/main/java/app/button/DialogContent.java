/*
 * Captures the arguments of DialogHost.showDialog, including two ButtonData values and the
 * DialogProperties, and replays that call with the Composer passed to invoke. The flag word is
 * built from a fixed constant, so every replay passes the same value.
 */
package app.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DialogContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final String title;
    public final kotlin.jvm.functions.Function2 content;
    public final androidx.compose.ui.window.DialogProperties properties;
    /**
     * The two ButtonData values are forwarded in dismiss-then-confirm order; swapping them in the
     * constructor call swaps them in showDialog.
     */
    public final ButtonData onDismiss;
    public final ButtonData onConfirm;

    public DialogContent(Modifier modifier, Function0 onClick, String title, kotlin.jvm.functions.Function2 content,
                         androidx.compose.ui.window.DialogProperties properties, ButtonData onDismiss, ButtonData onConfirm, int changedArg) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.title = title;
        this.content = content;
        this.properties = properties;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // No captured state feeds this word, unlike the classes that OR their stored flags with 1.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(3121);
        DialogHost.showDialog(this.modifier, this.onClick, this.title, this.content, this.properties,
                this.onDismiss, this.onConfirm, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
