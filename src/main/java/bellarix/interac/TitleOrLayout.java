/*
 * Serves two lambdas by variant: variant 0 draws the screen title headline with the Interac screen
 * test tag and skips when Compose allows, and any other variant asks an IntrinsicMeasurable for
 * its maximum intrinsic width at a given height.
 */
package bellarix.interac;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.color.ColorToken;
import app.ui.typography.AppTextComponents;

import resources.StringResources;


import kotlin.Unit;

public final class TitleOrLayout implements kotlin.jvm.functions.Function2 {
    public final int variant;

    public TitleOrLayout(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // The headline is skipped only for low flag bits of 2 with a skipping composer.
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    String title = StringResources.getString(composer, R.string.bg_INTERAC_PAYMENT_SCREEN_TITLE);
                    // The title string matches the other headlines; the screenTitle tag sets this
                    // one apart.
                    AppTextComponents.headlineTextSemantic(title, TestTagKt.testTag(Modifier.Companion, "bellaRix:interacScreen:screenTitle"), ColorToken.SITBO_CONTENT_COLOR.getColor_0d7_KjU(), null, 0, 0, null, composer, 0, 120);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // p1 must be an IntrinsicMeasurable and p2 the height Integer; the boxed width is
                // returned, the maximum counterpart of SwitchableLambda's minimum-width branch.
                return ((IntrinsicMeasurable) p1).maxIntrinsicWidth((Integer) p2);
        }
    }
}
