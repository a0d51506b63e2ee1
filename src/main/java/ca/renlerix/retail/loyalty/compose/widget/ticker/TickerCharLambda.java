/*
 * Wraps one ticker character as a composable callback: the constructor captures the character, a
 * duration in milliseconds and a direction, and each invoke hands them with the Composer to
 * TickerCharacter.
 */
package ca.renlerix.retail.loyalty.compose.widget.ticker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import app.transition.Direction;

public final class TickerCharLambda implements kotlin.jvm.functions.Function2 {
    public final char character;
    public final long durationMillis;
    public final Direction direction;

    public TickerCharLambda(char c, long durationMillis, Direction direction, int changed) {
        this.character = c;
        this.durationMillis = durationMillis;
        this.direction = direction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o1).intValue();
        // The forced flag 1 makes TickerCharacter compose its body rather than reuse a skipped
        // result.
        TickerContentKt.TickerCharacter(this.character, this.durationMillis, this.direction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
