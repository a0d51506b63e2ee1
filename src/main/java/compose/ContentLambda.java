/*
 * Compose restart lambda that redraws SplashScreen with the captured EmptyOfferState when this
 * scope is rerun; the constructor's int argument is accepted but not stored.
 */
package compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.offer.EmptyOfferState;
import functions.TwoArgFunction;
import kotlin.Unit;

public final class ContentLambda implements TwoArgFunction {
    public final EmptyOfferState content;
    public ContentLambda(EmptyOfferState content, int arg) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed value is ignored; SplashScreen gets the mask from
        // updateChangedFlags(1) and a fixed 0 as its last argument.
        SplashScreenKt.SplashScreen(this.content, ((Composer) composer), RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
