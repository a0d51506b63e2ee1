/*
 * Draws the review payment back button: an IconButton tagged for tests whose click action is a
 * MakePaymentBackAction for the captured map and whose icon is the ProgressIndicatorContent arrow.
 * The action is remembered in the composition and rebuilt only when the map changes, so later
 * recompositions pass the same instance.
 */
package bellarix.interac;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;


import kotlin.Unit;

public final class ReviewBackButton implements kotlin.jvm.functions.Function2 {
    /**
     * Kept as Object; it is compared by the composer and cast to Map only when a new back action
     * is built.
     */
    public final Object paymentMap;

    public ReviewBackButton(Map map) {
        this.paymentMap = map;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Object map = this.paymentMap;
            // Composer calls consume slots in order, so changed must come before rememberedValue
            // here on every composition to keep the recorded slots aligned.
            boolean changed = composer.changed(map);
            Object rememberedValue = composer.rememberedValue();
            // Recreate the click action only when the map changed or nothing is remembered yet
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // The new action is stored with updateRememberedValue so later recompositions
                // receive it from rememberedValue instead of allocating another.
                rememberedValue = new MakePaymentBackAction((Map) map);
                composer.updateRememberedValue(rememberedValue);
            }
            // The icon lambda is remembered under its own fixed key, so its
            // ProgressIndicatorContent instance is not rebuilt on each recomposition.
            IconButtonKt.IconButton(
                    (Function0) rememberedValue,
                    TestTagKt.testTag(Modifier.Companion, "bellaRix:reviewPayment:backButton"),
                    false, null,
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1004560335, true, new ProgressIndicatorContent(), composer, 54),
                    composer,
                    24624,
                    12
            );
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
