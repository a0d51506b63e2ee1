/*
 * Draws the dashboard flyer header as bold headline text, reading its string and color from
 * resources through the composer. It tags the text dashboardFlyerHeader so tests can find the
 * node. It holds no state, so every instance draws the same thing.
 */
package app.flyers.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.font.FontWeight;

import compose.ComposeJavaCalls;
import resources.ResourceColors;

public final class DashboardFlyerHeaderComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the low two flag bits are 2 and the composer may skip, the whole body is skipped,
        // resource reads included.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018944, composer, 0);
            long color = ResourceColors.getColor(composer, 2131100465);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "dashboardFlyerHeader");
            ComposeJavaCalls.headlineText(text, modifier, color, fontWeight, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
