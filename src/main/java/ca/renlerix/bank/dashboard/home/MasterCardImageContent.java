/*
 * Draws the master card image as composable content. The drawable comes from the shared login
 * product code, and the image carries a test tag.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import dashboard.analytics.DashboardEventTracker;

import resources.IconPainterFactory;

import product.ProductCode;

import app.util.date.DateFormatUtils;

public final class MasterCardImageContent implements kotlin.jvm.functions.Function2 {

    public MasterCardImageContent() {
    }

    @Override
    public final Object invoke(Object __composer, Object __changed) {
        final Composer composer = (Composer) __composer;
        int changed = (Integer) __changed;

        // The image is emitted unless the changed mask's low two bits are 2 and the composer
        // reports skipping. Skipped passes call skipToGroupEnd so the group structure stays
        // aligned.
        if (((changed & 3) != 2 || !composer.getSkipping())) {

            final ProductCode loginStatus = DateFormatUtils.loginStatus;

            // A null code becomes -1. A lookup result of exactly 2 picks the first drawable, and
            // any other value falls back to the second.
            ImageKt.Image(IconPainterFactory.painter(((loginStatus == null ? -1 : DashboardEventTracker.SwitchMaps.$SwitchMap$product$ProductCode[loginStatus.ordinal()]) == 2 ? (Integer)2131231229 : (Integer)2131231221).intValue(), composer, 0), null, androidx.compose.ui.platform.TestTagKt.testTag(Modifier.Companion, "bank-dashboard:masterCard-image"), null, null, 0.0f, null, composer, 432, 120);
        } else {
            composer.skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }

}
