package app.flyers.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.font.G_2;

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
            String text = F0.f_2.b(composer, 2132018944);
            long color = F0.a_2.a(composer, 2131100465);
            G_2 fontWeight = G_2.j;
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
