package bellarix.interac;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;


import kotlin.Unit;

/**
 * Back button for the Interac screen. The remembered click action is a MakePaymentBackAction over
 * the payment map.
 */
public final class InteracBackButton implements kotlin.jvm.functions.Function2 {
    public final Object paymentMap;

    public InteracBackButton(Map map) {
        this.paymentMap = map;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Object map = this.paymentMap;
            boolean changed = composer.changed(map);
            Object rememberedValue = composer.rememberedValue();
            // Recreate the click action only when the map changed or nothing is remembered yet
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                // map is cast to Map before construction, so it must be a Map or this throws.
                // Unlike ReviewBackButton, no second argument is passed.
                rememberedValue = new MakePaymentBackAction((Map) map);
                composer.updateRememberedValue(rememberedValue);
            }
            // The icon is LoadingSpinnerScreen's back arrow (the review's back button uses
            // ProgressIndicatorContent's), so the icon content of the two back buttons can differ.
            IconButtonKt.IconButton(
                    (Function0) rememberedValue,
                    TestTagKt.testTag(Modifier.Companion, "bellaRix:interacScreen:backButton"),
                    false, null,
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1587391457, true, new LoadingSpinnerScreen(), composer, 54),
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
