/*
 * Composable navigation icon that shows a back IconButton whose click runs a PayNowBackAction
 * built from the captured map and remembered across recompositions.
 */
package app.ui.cards;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import java.util.Map;

public final class DismissibleButtonLambda implements Function2 {
    /**
     * Despite its name, this holds the Map passed to the constructor, which is the key for the
     * remembered back action.
     */
    public final Object label;

    public DismissibleButtonLambda(Map map) {
        this.label = map;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Object items = this.label;
            boolean changed = composer.changed(items);
            Object rememberedValue = composer.rememberedValue();
            // A new PayNowBackAction is created on first composition, when the slot holds the
            // Empty sentinel, or when the map differs from the last pass. Otherwise the stored
            // action is reused.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new PayNowBackAction(items);
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered value is always a PayNowBackAction at this point, so the cast to
            // Function0 holds.
            IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, PtpInteracSingletons.INSTANCE.getBackIcon(), composer, 24576, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
