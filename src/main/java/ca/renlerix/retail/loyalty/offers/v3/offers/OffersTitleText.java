package ca.renlerix.retail.loyalty.offers.v3.offers;

import android.content.res.Resources;

import androidx.compose.material3.J5_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.N0_2;

/**
 * Renders the captured string as a title with a size read from resources.
 */
public final class OffersTitleText implements kotlin.jvm.functions.Function2 {
    public final String $text;

    public OffersTitleText(String str) {
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = (Integer) obj2;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // getDimension returns pixels, so dividing by density turns a 48px dimension at
            // density 3.0 into 16.
            R0.d_2 density = (R0.d_2) composer.consume(N0_2.h_4);
            // text size from a dimension resource, divided by the density and packed as an sp value
            long c = R0.v_2.c(((Resources) composer.consume(AndroidCompositionLocals_androidKt.c_4)).getDimension(2131165731)
                    / density.getDensity(), 4294967296L);
            J5_2.b(this.$text, null, 0L, c, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 262126);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
