/*
 * Shows the screen title as headline 6 text, read from app string resources and tinted with
 * SITBO_CONTENT_COLOR.
 */
package app.transactions.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.ui.color.ColorToken;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class ScreenTitleBar implements TwoArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two changed bits equal 2 and the composer may skip, the title is not
        // redrawn and the group is skipped.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            String title = StringResources_androidKt.stringResource(2132019078, composer, 0);
            // The "screenTitle" tag lets UI tests find this node.
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "screenTitle");
            ColorToken colorPalette = ColorToken.SITBO_CONTENT_COLOR;
            TransactionsJavaCompose.headline6Text(title, modifier, colorPalette.getColor_0d7_KjU(), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
