/*
 * Composable content that draws the master card image. It picks one of two drawables from the
 * current login product code and tags the image so UI tests can find it.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import dashboard.analytics.DashboardEventTracker;

import resources.IconPainterFactory;

import product.ProductCode;

import app.util.date.DateFormatUtils;

public final class MasterCardImageAltContent implements kotlin.jvm.functions.Function2 {

    public MasterCardImageAltContent() {
    }

    @Override
    public final Object invoke(Object __composer, Object __changed) {
        Composer composer = (Composer) __composer;
        Integer num = (Integer) __changed;
        // The body runs unless the low two bits of the changed mask equal 2 while the composer is
        // skipping. In that case skipToGroupEnd keeps the composition in step without redrawing.
        if (((num & 3) != 2 || !composer.getSkipping())) {
            ProductCode code = DateFormatUtils.loginStatus;
            // A null login status maps to -1. Only a lookup result of 2 selects the first
            // drawable, so every other code, null included, gets the second one.
            Number n = (code == null ? -1 : DashboardEventTracker.SwitchMaps.$SwitchMap$product$ProductCode[code.ordinal()]) == 2 ?
                    (Integer) 2131231229 : (Integer) 2131231221;

            Modifier accessor = Modifier.Companion;

            ImageKt.Image(IconPainterFactory.painter(n.intValue(), composer, 0), null, androidx.compose.ui.platform.TestTagKt.testTag(accessor, "bank-dashboard:masterCard-image"), null, null, 0.0f, null, composer, 432, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

}
