package ca.renlerix.retail.flyers.store_locator;

import androidx.compose.foundation.layout.K0_2;
import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.compose.semantics.TypographyTextKt;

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
        // Same flags rule as the other content blocks: when composer.p is false, only composer.G
        // runs.
        if (!((intValue & 3) != 2 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            // The tag string "changeStoreSearchText" is fixed here. SearchIconContent uses the
            // sibling tag "changeStoreSearchIcon".
            Modifier modifierTestTag = TestTagKt.testTag(K0_2.b(Modifier.Companion, 1.0f).then(new VerticalAlignElement(androidx.compose.ui.Alignment.Companion.k)), "changeStoreSearchText");
            // Uses the same color resource as both icons, so the hint and the icons change color
            // together.
            long color = ResourceColors.getColor(composer, 2131100154);

            TypographyTextKt.bodyText(this.text, modifierTestTag, null, color, 0, 0, composer, 0, 116);
        }
        return unit;
    }
}
