/*
 * One class serves two composable contents, picked by the int given at construction. One is the
 * auto-mirrored left-arrow icon. The other is a title bar whose text comes from a numeric string
 * resource id and whose window insets are Spacing.NONE. Each branch repeats the same skip rule and
 * returns Unit.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose;

import app.compose.semantics.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.button.AppBarComponents;
import app.ui.typography.Spacing;

import kotlin.Unit;



import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;

import resources.StringResources;

public final class PreviewContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the icon; every other value, negative ones included, selects the title bar.
     */
    public final int variant;

    public PreviewContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variant 0 draws the back icon, any other variant draws the header bar.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (((changed & 3) != 2 || !composer.getSkipping())) {
                        JavaCompose.iconVectorDefaultTint(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, Modifier.Companion, composer, 48);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (((changed & 3) != 2 || !composer.getSkipping())) {
                        // Only the title and the window insets are supplied. The remaining
                        // arguments are zero or null values passed on as they are, and the title
                        // is looked up by a numeric id rather than an R field.
                        AppBarComponents.TitleBar(StringResources.getString(composer, 2132019845), 0L, 0L, null, 0, 0.0f, null,
                                JavaCompose.windowInsets(Spacing.NONE.getSpace_D9Ej5fM()), composer, 0, 126);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
