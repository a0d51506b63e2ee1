package app.payment2;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.TwoArgFunction;
import material.icons.KeyboardArrowLeftIcon;

public final class EmptyButtonLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skipped when the low two bits equal 2.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // With a null content description, the arrow icon is treated as decorative.
            IconKt.Icon(KeyboardArrowLeftIcon.getKeyboardArrowLeft(), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
