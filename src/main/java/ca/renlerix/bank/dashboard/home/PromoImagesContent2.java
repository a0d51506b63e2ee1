/*
 * When invoked, either draws two drawable resources loaded through IconPainterFactory, in source
 * order, or skips the whole group when the low two flag bits are 2 and the composer is skipping.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import functions.TwoArgFunction;
import resources.IconPainterFactory;

/**
 * Draws two fixed images one after the other, both with the same Modifier.Companion.
 */
public final class PromoImagesContent2 implements TwoArgFunction {


    @Override
    public final Object invoke(Object composer, Object intRaw) {
        Composer composer2 = (Composer) composer;
        int i = (Integer) intRaw;

        // For example, intRaw 2 with a skipping composer jumps to the group end, so neither image
        // is drawn; intRaw 0 draws both.
        if (((i & 3) != 2 || !composer2.getSkipping())) {
            Modifier.Companion modifier = Modifier.Companion;

            ImageKt.Image(IconPainterFactory.load(2131231424, composer2, 0), null, modifier, null, null, 0.0F, null, composer2, 432, 120);

            ImageKt.Image(IconPainterFactory.load(2131231423, composer2, 0), null, modifier, null, null, 0.0F, null, composer2, 432, 120);
        } else {
            composer2.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
