package bellarix.interac;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import app.resources.StringResources;
import app.ui.color.ColorToken;
import app.ui.typography.AppTextComponents;

import functions.TwoArgFunction;

import kotlin.Unit;

/**
 * Title content for the review-payment screen, drawn as text in SITBO_CONTENT_COLOR with its own
 * tag string.
 */
public final class ReviewPaymentScreen2 implements TwoArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Only low bits 10, e.g. 2 or 6, make the second argument false and take the G branch.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            String title = StringResources.getString(composer, 2132018287);
            AppTextComponents.Text(0, 0, 48, 244, ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), composer, TestTagKt.testTag(Modifier.Companion, "bellaRix:reviewPayment:screenTitle"), null, title, null);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
