/*
 * Draws a 20-unit close icon with content description "Clear", centred vertically and tinted with
 * a resource color. SearchDialogContent places it inside an IconButton.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compose.ComposeJavaCalls;

import functions.TwoArgFunction;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import resources.ResourceColors;
import kotlin.Unit;

public final class ClearIconContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flags).intValue();
        // (flags & 3) == 2 with a skipping composer skips. Flags 6 give 2 and skip, and flags 0
        // give 0 and draw.
        if (!((intValue & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            ComposeJavaCalls.icon(CloseKt.getClose(Icons.Filled.INSTANCE), "Clear",
            ComposeJavaCalls.size(Modifier.Companion, 20)
                    .then(new VerticalAlignElement(androidx.compose.ui.Alignment.Companion.getCenterVertically())),
                    ResourceColors.getColor(composer, 2131100154), composer, 48);
        }
        return unit;
    }
}
