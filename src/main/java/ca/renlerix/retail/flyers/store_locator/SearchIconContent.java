/*
 * Draws a 20-unit search icon with content description "Search", centred vertically and tinted
 * like ClearIconContent. It is tagged "changeStoreSearchIcon" for UI tests.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import compose.ComposeJavaCalls;
import androidx.compose.ui.platform.TestTagKt;

import functions.TwoArgFunction;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import resources.ResourceColors;
import kotlin.Unit;

public final class SearchIconContent implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flags).intValue();
        // Skips when the low two bits of flags are 2 and the composer can skip. Flags 6 skip, and
        // flags 4 draw.
        if (!((intValue & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            ComposeJavaCalls.icon(SearchKt.getSearch(Icons.Filled.INSTANCE),
                    "Search",
                    TestTagKt.testTag(ComposeJavaCalls.size(Modifier.Companion, 20)
                            .then(new VerticalAlignElement(androidx.compose.ui.Alignment.Companion.getCenterVertically())), "changeStoreSearchIcon"),
                    ResourceColors.getColor(composer, 2131100154),
                    composer, 48);

        }
        return unit;
    }
}
