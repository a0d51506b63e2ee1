/*
 * Re-runs FlyerDetailsScreen with the view model, both callbacks, the BellaTec instance and the
 * publication attributes captured at construction, so the screen can be recomposed later from just
 * a Composer.
 */
package ca.renlerix.retail.flyers.flyer_details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.tortano.android.bellatec.BellaTec;
import com.tortano.android.bellatec.Publication;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

import kotlin.Unit;

public final class FlyerPagesContent implements TwoArgFunction {

    public final FlyerDetailsViewModel viewModel;

    public final Function1 callback;

    public final BellaTec bellaTec;

    public final Publication.Attributes attributes;

    public final Function1 secondaryCallback;

    public final int changedFlags;

    /**
     * The parameters are kept in the order FlyerDetailsScreen takes them. changedFlags comes last
     * and reaches the screen only after adjustment in invoke.
     */
    public FlyerPagesContent(FlyerDetailsViewModel viewModel, Function1 callback, BellaTec bellaTec, Publication.Attributes attributes, Function1 secondaryCallback, int changedFlags) {
        this.viewModel = viewModel;
        this.callback = callback;
        this.bellaTec = bellaTec;
        this.attributes = attributes;
        this.secondaryCallback = secondaryCallback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only type-checked. The flags come from the captured value
        // with the lowest bit ORed in and passed through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FlyerDetailsComposablesKtKt.FlyerDetailsScreen(this.viewModel, this.callback, this.bellaTec, this.attributes, this.secondaryCallback, composer, flags);
        return Unit.INSTANCE;
    }
}
