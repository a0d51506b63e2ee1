/*
 * Compose content lambda for the all flyers fragment. It draws FlyerButton with the fragment's
 * view model and a click handler that is kept across recompositions.
 */
package ca.renlerix.retail.flyers.all_flyers;

import androidx.compose.runtime.Composer;

import app.flyers.compose.FlyersScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AllFlyersContentLambda implements Function2 {
    public final AllFlyersFragment fragment;

    public AllFlyersContentLambda(AllFlyersFragment allFlyersFragment) {
        this.fragment = allFlyersFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Composes unless the low two bits of the flags equal 2 and the composer allows skipping.
        // For flags 6 (binary 110), 6 & 3 = 2, so such a call skips its group when skipping is on.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            AllFlyersFragment allFlyersFragment = this.fragment;
            AllFlyersViewModel viewModel = allFlyersFragment.getViewModel();
            boolean changed = composer.changed(allFlyersFragment);
            Object rememberedValue = composer.rememberedValue();
            // Create the event handler once per fragment instance and remember it
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new AllFlyersEventHandler(allFlyersFragment);
                composer.updateRememberedValue(rememberedValue);
            }
            FlyersScreenKt.FlyerButton(viewModel, null, (Function1) rememberedValue, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        // Returns Unit because the Function2 contract requires an object even for content that
        // only has side effects.
        return Unit.INSTANCE;
    }
}
