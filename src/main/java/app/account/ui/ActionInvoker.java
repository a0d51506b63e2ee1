package app.account.ui;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.Composer;

import functions.o_2;

import mk.H_2;

public final class ActionInvoker implements o_2 {

    public final DeleteAccountButtons buttons;

    public ActionInvoker(DeleteAccountButtons buttons, int changed) {
        this.buttons = buttons;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Runs Content again with the composer passed in.
        this.buttons.Content(composer, W0_2.a(7));
        return H_2.a;
    }
}
