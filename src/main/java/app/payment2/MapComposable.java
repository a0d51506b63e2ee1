/*
 * Draws PtpInteracPaymentScreensKt.PtpInteracActions for the held map, using the stored changed
 * flags with the low bit set.
 */
package app.payment2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import functions.TwoArgFunction;

public final class MapComposable implements TwoArgFunction {
    public final Object map;
    public final int changed;


    public MapComposable(Map map, int changed) {
        this.map = map;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The field is typed Object but is only set from a Map in the constructor, so this cast
        // cannot fail.
        Map map = (Map) this.map;
        PtpInteracPaymentScreensKt.PtpInteracActions(map, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
