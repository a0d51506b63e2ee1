package app.functions;

import androidx.compose.runtime.State;

import com.braze.triggers.actions.c_2;

import kotlin.jvm.functions.Function0;

public final class TriggerOrStateLambda implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * With kind 0, target must be a c_2. Any other kind needs a State holding a Number.
     */
    public TriggerOrStateLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                return c_2.b((c_2) target);
            }
            default -> {
                // True only for a strictly positive value; zero, negatives and NaN give false.
                return ((Number) ((State) target).getValue()).floatValue() > 0.0f;
            }
        }
    }
}
