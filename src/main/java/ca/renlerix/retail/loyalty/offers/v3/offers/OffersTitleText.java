/*
 * Composable callback that draws captured text through OffersJavaCompose.text at a size taken from
 * a dimension resource. Unless it can skip, it reads the current density and context from
 * composition locals on each run.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import android.content.res.Resources;

import androidx.compose.ui.unit.Density;
import android.content.Context;
import ca.renlerix.retail.loyalty.compose.widget.OffersJavaCompose;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class OffersTitleText implements kotlin.jvm.functions.Function2 {
    public final String $text;

    public OffersTitleText(String text) {
        this.$text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        // Only flags 2 with a skipping composer skip the lookups below.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Example: a dimension of 48 pixels on a screen with density 3.0 yields 16.
            Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            // text size from a dimension resource, divided by the density and packed as an sp value
            float c = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()).getResources().getDimension(2131165731)
                    / density.getDensity();
            OffersJavaCompose.text(this.$text, c, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
