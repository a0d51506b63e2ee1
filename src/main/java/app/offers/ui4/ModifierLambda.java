/*
 * Composable callback that redraws OfferActionButton with a captured modifier, button style and
 * click action, forwarding two captured flag words.
 */
package app.offers.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.offer.OfferButtonStyle;

import kotlin.jvm.functions.Function0;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class ModifierLambda implements TwoArgFunction {
    public final Modifier modifier;
    public final OfferButtonStyle bannerModel;
    public final Function0 onClick;
    /**
     * Flags for the first parameter group; invoke ORs 1 into them before calling
     * updateChangedFlags.
     */
    public final int changed;
    /**
     * Second flag word, handed to OfferActionButton unchanged.
     */
    public final int changed1;

    public ModifierLambda(Modifier modifier, OfferButtonStyle offerButtonStyle, Function0 onClick, int changed, int changed1) {
        this.modifier = modifier;
        this.bannerModel = offerButtonStyle;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For example, changed 0 becomes updateChangedFlags(1) while changed1 passes through as it
        // is; the Integer argument is not read.
        OfferActionButtonKt.OfferActionButton(this.modifier, this.bannerModel, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
