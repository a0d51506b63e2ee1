package app.payment2;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.TwoArgFunction;
import material.icons.KeyboardArrowLeftIcon;

public final class ButtonLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skipped when the low two bits equal 2.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Decorative back arrow; the null content description adds nothing for accessibility.
            IconKt.Icon(KeyboardArrowLeftIcon.getKeyboardArrowLeft(), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
