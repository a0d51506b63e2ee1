/*
 * Renders AppBarComponents.AppBackIcon for a captured ActionIcon whenever it is invoked with a
 * Composer.
 */
package app.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class DetailPreviewContent implements kotlin.jvm.functions.Function2 {
    public final ActionIcon detail;

    public DetailPreviewContent(ActionIcon detail, int changedArg) {
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // The flag passed to AppBackIcon is fixed at RecomposeScopeImplKt.updateChangedFlags(1) on every call.
        int defaultChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        // detail is passed straight to AppBackIcon with no null check, unlike
        // OptionalDetailContent.
        AppBarComponents.AppBackIcon(this.detail, composer, defaultChanged);
        return Unit.INSTANCE;
    }
}
