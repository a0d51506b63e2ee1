package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.foundation.layout.U0_2;
import androidx.compose.foundation.layout.g_2;

import app.units.DensityHolder;

import kotlin.jvm.functions.Function0;

public final class HasScrollableContentAction implements Function0 {

    public final U0_2 insets;
    public final DensityHolder density;

    public HasScrollableContentAction(g_2 insets, DensityHolder densityHolder) {
        this.insets = insets;
        this.density = densityHolder;
    }

    @Override
    public final Object invoke() {
        // True only for a strictly positive insets.b(density). Zero or a negative value gives
        // false. The value is read afresh on every invoke.
        return Boolean.valueOf(this.insets.b(this.density) > 0);
    }
}
