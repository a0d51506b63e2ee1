package app.transactions.ui;

import androidx.compose.material.g1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.I1_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import functions.TwoArgFunction;

/**
 * Back button whose click handler is built from the metadata map and kept across passes until that
 * map changes.
 */
public final class BackButtonBar implements TwoArgFunction {
    public final Map<String, String> $metadata;

    public BackButtonBar(Map<String, String> map) {
        this.$metadata = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            Map<String, String> map = this.$metadata;
            boolean changed = composer.z(map);
            Object remembered = composer.x();
            // recreate the back handler only when the captured map changes
            if (changed || remembered == Composer.a_2.a) {
                remembered = new BackActionHandler(map);
                composer.q(remembered);
            }
            // The stored value is cast to Function0, so BackActionHandler must implement it or
            // this line throws ClassCastException.
            g1_2.a((Function0) remembered, I1_2.a(Modifier.i0, "backButton"), false, TransactionDetailsComposables.backIcon, composer, 24624, 12);
        } else {
            composer.G();
        }
        return Unit.INSTANCE;
    }
}
