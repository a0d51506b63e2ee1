/*
 * A one-argument callback that hides the software keyboard when a controller was supplied, does
 * nothing when the controller is null, and returns Unit.
 */
package app.offers.swap;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;

import functions.OneArgFunction;

public final class ComposeViewDisposer implements OneArgFunction {
    public final SoftwareKeyboardController keyboardController;

    public ComposeViewDisposer(SoftwareKeyboardController keyboardController) {
        this.keyboardController = keyboardController;
    }

    @Override
    public final Object invoke(Object value) {
        ((Integer) value).intValue();
        // The Integer argument is unboxed but its value is ignored. Copying the field into a local
        // lets the null check and the hide call use the same reference.
        SoftwareKeyboardController keyboardController = this.keyboardController;
        if (keyboardController != null) {
            keyboardController.hide();
        }
        return Unit.INSTANCE;
    }
}
