/*
 * Reports, at the moment of each call, whether the captured insets have a non-zero bottom edge
 * measured in pixels with the captured density.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.foundation.layout.WindowInsets;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class HasScrollableContentAction implements Function0 {

    public final WindowInsets insets;
    public final Density density;

    public HasScrollableContentAction(WindowInsets insets, Density densityHolder) {
        this.insets = insets;
        this.density = densityHolder;
    }

    @Override
    public final Object invoke() {
        // The inset is read on every call, so results can change between calls. A bottom of 0 px
        // yields false, and 24 px yields true.
        return Boolean.valueOf(this.insets.getBottom(this.density) > 0);
    }
}
