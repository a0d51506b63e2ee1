package app.shortcuts.edit;

import androidx.compose.material.j1_2;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import material.icons.KeyboardArrowLeftIcon;

public final class DividerComposable implements TwoArgFunction {

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $force = ((Integer) p2).intValue();

        // Only the low two bits of $force matter here, and a value of 2 in them makes the second
        // argument false.
        if ($composer.p($force & 1, ($force & 3) != 2)) {
            j1_2.b(KeyboardArrowLeftIcon.getKeyboardArrowLeft(), null, null, 0L, $composer, 48, 12);
        } else {
            $composer.G();
        }
        return kotlin.Unit.INSTANCE;
    }
}
