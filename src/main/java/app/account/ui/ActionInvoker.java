/*
 * Wraps a DeleteAccountButtons so that its Content method can run as a two-argument Function2.
 * invoke takes the Composer as its first argument and returns Unit.
 */
package app.account.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ActionInvoker implements Function2 {

    public final DeleteAccountButtons buttons;

    public ActionInvoker(DeleteAccountButtons buttons, int changed) {
        this.buttons = buttons;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flag value passed to Content is fixed and is not taken from the second argument.
        this.buttons.Content(composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
