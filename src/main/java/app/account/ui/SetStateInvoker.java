/*
 * Wraps a DeleteAccountButtons and a stored Function2 so they can run as a two-argument Function2.
 * invoke takes a Composer as its first argument, calls Actions with that stored Function2 and
 * returns Unit.
 */
package app.account.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SetStateInvoker implements Function2 {

    public final DeleteAccountButtons buttons;

    /**
     * This Function2 is handed unchanged to Actions on every invoke.
     */
    public final Function2 modifier;

    public SetStateInvoker(DeleteAccountButtons buttons, Function2 modifier, int changed) {
        this.buttons = buttons;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument is only cast and checked for null, and the flag value passed here is
        // fixed.
        this.buttons.Actions(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
