/*
 * Composable lambda that draws one icon sized by Spacing.SMALL_20 and tinted with a colour
 * resource, unless Compose allows the group to be skipped.
 */
package ca.renlerix.retail.termscondition.quebec;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;

import functions.TwoArgFunction;

import resources.IconPainterFactory;
import app.compose.semantics.JavaCompose;

import app.ui.typography.Spacing;

public final class QuebecTermsIconLambda implements kotlin.jvm.functions.Function2 {

    public QuebecTermsIconLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // With mask 2 and the composer skipping, nothing is drawn and the composer jumps to the
        // group end. Every other mask loads the painter and colour by resource id and draws the
        // icon.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Painter painter = IconPainterFactory.painter(2131231607, composer, 0);
            JavaCompose.icon(painter, "", JavaCompose.size(Modifier.Companion, Spacing.SMALL_20.getSpace_D9Ej5fM()),
                    JavaCompose.colorResource(2131099991, composer, 0), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
