package app.shortcuts.edit;

import androidx.compose.material.j1_2;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;

public final class DividerComposable implements TwoArgFunction {

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $force = ((Integer) p2).intValue();

        // Only the low two bits of $force matter here, and a value of 2 in them makes the second
        // argument false.
        if ($(($force & 3) != 2 || !composer.getSkipping())) {
            j1_2.b(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, $composer, 48, 12);
        } else {
            $composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
