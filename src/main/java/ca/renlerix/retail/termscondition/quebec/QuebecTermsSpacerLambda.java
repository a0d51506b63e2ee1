/*
 * Composable lambda that draws one icon with its default tint, sized by Spacing.MEDIUM_24, unless
 * Compose lets it skip its group.
 */
package ca.renlerix.retail.termscondition.quebec;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import functions.TwoArgFunction;

import resources.IconPainterFactory;

import app.ui.typography.Spacing;

public final class QuebecTermsSpacerLambda implements kotlin.jvm.functions.Function2 {

    public QuebecTermsSpacerLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The icon is skipped only for mask 2 while the composer is skipping. Masks 0, 1 and 3, or
        // any mask when not skipping, load the painter by resource id and draw it.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            app.compose.semantics.JavaCompose.iconDefaultTint(IconPainterFactory.painter(2131231819, composer, 0), "",
                    app.compose.semantics.JavaCompose.size(Modifier.Companion, Spacing.MEDIUM_24.getSpace_D9Ej5fM()), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

}
