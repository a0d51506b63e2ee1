package app.payment2;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.TwoArgFunction;

public final class SpacerLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skipped when the low two bits equal 2.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Draws the bottom sheet drag handle.
            BottomSheetDefaults.INSTANCE.DragHandle(null, 0.0f, 0.0f, null, 0L, composer, 196608);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
