/*
 * Given an Integer index, unboxes and discards it, then hides the software keyboard if a
 * controller was captured. A null or non-Integer argument throws before the keyboard is touched.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap;

public final class SwapBackAction implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.ui.platform.SoftwareKeyboardController $platformFocus$inlined;

    public SwapBackAction(androidx.compose.ui.platform.SoftwareKeyboardController platformFocus) {
        this.$platformFocus$inlined = platformFocus;
    }

    @Override
    public final Object invoke(Object index) {
        ((Integer) index).intValue();
        androidx.compose.ui.platform.SoftwareKeyboardController platformFocus = this.$platformFocus$inlined;
        // With no controller, invoke does nothing beyond the unboxing.
        if (platformFocus != null) {
            platformFocus.hide();
        }
        return kotlin.Unit.INSTANCE;
    }
}
