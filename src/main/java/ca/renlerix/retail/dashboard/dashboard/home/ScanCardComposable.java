/*
 * Draws a drawable image that runs a remembered ScanCardAction when clicked and carries the test
 * tag "dashboard:scan-card". The action is built from the captured map and kept in the composer's
 * slot. A new action is created only when the map check is true or the slot is empty, so the
 * clickable usually gets the same instance. When the changed mask has low bits 2 and the composer
 * is skipping, nothing is drawn and the group is skipped.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import ca.renlerix.retail.compose.components.ComponentHelpers;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ScanCardComposable implements kotlin.jvm.functions.Function2 {
    public final Object actions;

    public ScanCardComposable(Map map) {
        this.actions = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (((changed & 3) != 2 || !composer.getSkipping())) {
            Modifier.Companion companion = Modifier.Companion;
            Object map = this.actions;
            // This changed call must run on every composed pass, before rememberedValue, so the
            // slot reads stay in order.
            boolean z = composer.changed(map);
            // The action is rebuilt only when the check on the map is true or the slot holds
            // Composer.Companion.getEmpty(). Otherwise the stored action is reused.
            Object x = composer.rememberedValue();
            if (z || x == Composer.Companion.getEmpty()) {
                x = new ScanCardAction((Map) map);
                composer.updateRememberedValue(x);
            }
            // The click handler is applied before the test tag, so the tag wraps the clickable
            // modifier.
            Modifier modifier = TestTagKt.testTag(ComponentHelpers.clickable(companion, (Function0) x), "dashboard:scan-card");
            ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131231917, composer, 0), null, modifier, null, null, 0.0f, null, composer, 48, 120);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
