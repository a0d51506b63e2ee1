package app.flyers.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.font.FontWeight;

import app.ui.typography.AppTextComponents;

/**
 * Holds no fields, so every instance draws the same header. Its text and color are read from
 * resources through the composer on each draw.
 */
public final class DashboardFlyerHeaderComposable implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018944, composer, 0);
            long color = androidx.compose.ui.res.ColorResources_androidKt.colorResource(2131100465, composer, 0);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "dashboardFlyerHeader");
            // Both the tag string and the font weight are fixed, so the header never varies with
            // flyer data.
            AppTextComponents.headlineTextSemantic(0, 0, 1572912, 180, color, composer, modifier, fontWeight, text, null);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
