/*
 * Serves two unrelated lambdas by variant: variant 0 is a composable that draws the continue
 * label, just as ButtonContent does, and any other variant asks a measurable for its minimum
 * intrinsic width at a given height.
 */
package bellarix.interac;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.IntrinsicMeasurable;

import resources.StringResources;


import kotlin.Unit;

public final class SwitchableLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;

    public SwitchableLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Skipped only when the low two flag bits equal 2 and the composer is skipping.
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    PaymentJavaCompose.text(StringResources.getString(composer, R.string.bg_common_continue), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Here p1 must be an IntrinsicMeasurable and p2 the height; the boxed width
                // Integer is returned instead of Unit.
                return ((IntrinsicMeasurable) p1).minIntrinsicWidth((Integer) p2);
        }
    }
}
