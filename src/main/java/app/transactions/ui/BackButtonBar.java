/*
 * Composes an icon button whose click handler is a BackActionHandler built from the captured
 * metadata map. The handler is kept in the composer's remembered slot and is rebuilt only when the
 * map compares unequal to the recorded one or nothing is stored yet.
 */
package app.transactions.ui;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import functions.TwoArgFunction;

public final class BackButtonBar implements TwoArgFunction {
    public final Map<String, String> $metadata;

    public BackButtonBar(Map<String, String> map) {
        this.$metadata = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two flag bits equal 2 and the composer allows
        // skipping. Flags of 3, or a composer that is not skipping, both emit the button.
        if (((intValue & 3) != 2 || !composer.getSkipping())) {
            Map<String, String> map = this.$metadata;
            // Both changed and rememberedValue take up a slot, so they must run in this same order
            // on every composition.
            boolean changed = composer.changed(map);
            Object remembered = composer.rememberedValue();
            // recreate the back handler only when the captured map changes
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new BackActionHandler(map);
                composer.updateRememberedValue(remembered);
            }
            IconButtonKt.IconButton((Function0) remembered, TestTagKt.testTag(Modifier.Companion, "backButton"), false, null, (Function2) TransactionDetailsComposables.backIcon, composer, 24624, 12);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
