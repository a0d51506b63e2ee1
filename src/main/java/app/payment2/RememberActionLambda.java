/*
 * Composable lambda that draws an icon button. Its click handler is built from the captured
 * listener and remembered across recompositions.
 */
package app.payment2;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public final class RememberActionLambda implements Function2 {
    public final Object listener;

    public RememberActionLambda(Map listener) {
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            Object currentListener = listener;
            // Compares the listener with the instance recorded in the previous composition.
            boolean listenerChanged = composer.changedInstance(currentListener);
            Object onClick = composer.rememberedValue();
            // A new handler is built and stored only when the listener instance changed or nothing
            // was remembered yet. Otherwise the stored handler is reused, so the button keeps the
            // same click callback between recompositions.
            if (listenerChanged || onClick == Composer.Companion.getEmpty()) {
                onClick = new BackActionHandler(currentListener, 0);
                composer.updateRememberedValue(onClick);
            }
            // The button content is a shared lambda taken from ReviewComposables.
            IconButtonKt.IconButton((Function0) onClick, null, false, null, ReviewComposables.INSTANCE.getSubtitleLambda(), composer, 24576, 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
