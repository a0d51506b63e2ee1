package app.transactions.ui;

import androidx.compose.material.j1_2;
import androidx.compose.runtime.Composer;

import functions.TwoArgFunction;

import kotlin.Unit;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeftKt;

/**
 * Emits only the KeyboardArrowLeft icon. The remaining arguments are null or zero.
 */
public final class LoadingIndicator implements TwoArgFunction {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            j1_2.b(KeyboardArrowLeftKt.getKeyboardArrowLeft(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
