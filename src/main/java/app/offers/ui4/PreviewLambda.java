/*
 * Composable callback with no captured state that draws LoadingPlaceholder2 whenever it is
 * invoked, passing updateChangedFlags(1) and ignoring the Integer argument's value.
 */
package app.offers.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.TwoArgFunction;

import kotlin.Unit;

public final class PreviewLambda implements TwoArgFunction {
    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        LoadingPlaceholderKt.LoadingPlaceholder2(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
