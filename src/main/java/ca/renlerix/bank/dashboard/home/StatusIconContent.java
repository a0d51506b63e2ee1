/*
 * Composable content that shows a status icon chosen from the current login product code. A lookup
 * result of 1 and a result of 2 each map to their own drawable. Any other result, including a null
 * code, draws nothing.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;

import dashboard.analytics.DashboardEventTracker;

import resources.IconPainterFactory;

import product.ProductCode;

import app.util.date.DateFormatUtils;

public final class StatusIconContent implements kotlin.jvm.functions.Function2 {

    public StatusIconContent() {
    }

    @Override
    public final Object invoke(Object __composer, Object __changed) {
        final Composer composer = (Composer) __composer;
        final int changed = (Integer) __changed;

        // The icon is considered only when the changed mask's low two bits are not 2 or the
        // composer is not skipping.
        if (((changed & 3) != 2 || !composer.getSkipping())) {

            final ProductCode loginStatus = DateFormatUtils.loginStatus;

            final Number drawableId;

            // A null code yields -1, which lands in the default case along with any other value.
            switch (loginStatus == null ? -1 : DashboardEventTracker.SwitchMaps.$SwitchMap$product$ProductCode[loginStatus.ordinal()]) {
                case 1:
                    drawableId = (Integer)2131231217;
                    break;
                case 2:
                    drawableId = (Integer)2131231218;
                    break;
                default:
                    drawableId = null;
                    break;
            }

            // Both branches open a replace group, with different keys, and the group is closed
            // after the branch. The composition therefore stays consistent whether or not an image
            // is emitted. Removing the start/end pair would misalign groups when the status
            // switches between showing and hiding the icon.
            if (drawableId == null) {
                composer.startReplaceGroup(-1589865966);
            } else {
                composer.startReplaceGroup(-1589865965);
                ImageKt.Image(IconPainterFactory.painter(drawableId.intValue(), composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124);
            }
            composer.endReplaceGroup();
        }
        else {
            composer.skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }
}
