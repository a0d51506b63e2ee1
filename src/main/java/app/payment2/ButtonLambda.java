package app.payment2;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.TwoArgFunction;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;

public final class ButtonLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skipped when the low two bits equal 2.
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            // Decorative back arrow; the null content description adds nothing for accessibility.
            IconKt.Icon(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
