/*
 * Ignores its argument and ends text input: it hides the software keyboard when a controller is
 * present, then clears focus through the focus manager.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

public final class ClearFocusOnDismiss implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.ui.focus.FocusManager $focusManager$inlined;
    public final androidx.compose.ui.platform.SoftwareKeyboardController $platformFocus$inlined;

    public ClearFocusOnDismiss(androidx.compose.ui.platform.SoftwareKeyboardController platformFocus, androidx.compose.ui.focus.FocusManager focusManager) {
        this.$platformFocus$inlined = platformFocus;
        this.$focusManager$inlined = focusManager;
    }

    @Override
    public final Object invoke(Object event) {
        androidx.compose.ui.platform.SoftwareKeyboardController platformFocus = this.$platformFocus$inlined;
        // The controller may be null when none is available, and then only focus is cleared.
        if (platformFocus != null) {
            platformFocus.hide();
        }
        // Passing false does not force the clear, so a component that has captured focus keeps it.
        this.$focusManager$inlined.clearFocus(false);
        return kotlin.Unit.INSTANCE;
    }
}
