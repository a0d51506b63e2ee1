/*
 * Draws AppBackIcon for the captured ActionIcon only when it is non-null. Each case runs inside
 * its own replaceable group.
 */
package app.button;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class OptionalDetailContent implements kotlin.jvm.functions.Function2 {
    public final ActionIcon detail;

    public OptionalDetailContent(ActionIcon detail) {
        this.detail = detail;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer $composer = (Composer) arg1;
        int $changed = ((Number) arg2).intValue();
        // Skips only when the low two bits equal 2 and the composer is skipping; for example
        // $changed 2 while skipping reaches skipToGroupEnd.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            ActionIcon localDetail = this.detail;
            // Distinct group keys for the null and non-null branches keep them from sharing slot
            // state.
            if (localDetail == null) {
                $composer.startReplaceGroup(-610180428);
            } else {
                $composer.startReplaceGroup(-610180427);
                AppBarComponents.AppBackIcon(localDetail, $composer, 0);
            }
            $composer.endReplaceGroup();
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
