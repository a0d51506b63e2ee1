/*
 * Replays renderPayNowButton with the Map captured at construction, as a Function2 that Compose
 * calls with a Composer and an Integer.
 */
package app.payment.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatesContent implements Function2 {
    public final int $$changed;
    public final Object $deepLinkData;

    public StatesContent(Map map, int changed) {
        this.$deepLinkData = map;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags are updateChangedFlags of $$changed | 1, so a stored 0 becomes 1 before the call.
        MissedPaymentAlertScreensKt.renderPayNowButton((Map) this.$deepLinkData, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
