package app.transactions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.compose.semantics.TypographyTextKt;
import app.resources.StringResources;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Title content drawn with headline6Text. Its tag string is the bare "screenTitle", unlike the
 * prefixed tags of the payment screens.
 */
public final class ScreenTitleBar implements TwoArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Only low bits 10, e.g. 2 or 6, take the G branch and skip the title.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            String title = StringResources.getString(composer, 2132019078);
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "screenTitle");
            ColorPalette colorPalette = ColorPalette.SITBO_CONTENT_COLOR;
            TypographyTextKt.headline6Text(title, modifier, null, colorPalette.getColor_0d7_KjU(), 0, 0, composer, 3120, 116);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
