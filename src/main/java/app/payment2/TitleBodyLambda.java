/*
 * Restart callback that calls the labeled value row composable again with the captured title and
 * body strings.
 */
package app.payment2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import functions.TwoArgFunction;

public final class TitleBodyLambda implements TwoArgFunction {
    public final String title;
    public final String body;

    public TitleBodyLambda(String title, String body, int changed) {
        this.title = title;
        this.body = body;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The title goes first and the body second, matching the constructor order. The flags come
        // from the constant 1.
        PtpInteracPaymentScreensKt.LabeledValueRow(this.title, body, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
