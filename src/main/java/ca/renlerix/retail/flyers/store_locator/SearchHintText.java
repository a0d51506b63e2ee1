/*
 * Shows the given text as full-width body text, centred vertically and tinted with the same color
 * resource as the search and clear icons. It carries a test tag so UI tests can find it.
 */
package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import compose.ComposeJavaCalls;

import functions.TwoArgFunction;

import resources.ResourceColors;
import kotlin.Unit;

public final class SearchHintText implements TwoArgFunction {

    public final String text;

    public SearchHintText(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerObj, Object flags) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerObj;
        int intValue = ((Integer) flags).intValue();
        // Skips only when (flags & 3) == 2 and the composer is skipping. For example, flags 2 skip
        // and flags 1 draw.
        if (!((intValue & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            // fillMaxWidth with fraction 1.0 takes the whole available width. The tag
            // "changeStoreSearchText" is the node UI tests look up.
            Modifier modifierTestTag = TestTagKt.testTag(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f).then(new VerticalAlignElement(androidx.compose.ui.Alignment.Companion.getCenterVertically())), "changeStoreSearchText");
            long color = ResourceColors.getColor(composer, 2131100154);

            ComposeJavaCalls.bodyText(this.text, modifierTestTag, color, composer, 0);
        }
        return unit;
    }
}
