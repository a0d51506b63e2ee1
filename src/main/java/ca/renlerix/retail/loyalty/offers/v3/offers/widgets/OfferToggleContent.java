/*
 * Given a composer, calls OffersSearchBar.SearchField again with the captured active flag, text,
 * callbacks and modifier.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OfferToggleContent implements TwoArgFunction {
    public final boolean active;
    public final String text;
    public final kotlin.jvm.functions.Function1 onTextChange;
    public final kotlin.jvm.functions.Function1 onAction;
    public final Function0 onClose;
    public final Modifier modifier;
    /**
     * Holds the flags from the original call so that invoke can send them again to SearchField
     * with the low bit added.
     */
    public final int changed;

    public OfferToggleContent(boolean active, String text, kotlin.jvm.functions.Function1 onTextChange, kotlin.jvm.functions.Function1 onAction, Function0 onClose, Modifier modifier, int changed) {
        this.active = active;
        this.text = text;
        this.onTextChange = onTextChange;
        this.onAction = onAction;
        this.onClose = onClose;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The expression this.changed | 1 sets the lowest bit before updateChangedFlags, so a
        // captured 6 becomes 7 and a captured 1 stays 1. changedArg does not affect the flags.
        OffersSearchBar.SearchField(this.active, this.text, this.onTextChange, this.onAction, this.onClose, this.modifier, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
