package app.payment2;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.m_2;

import kotlin.Unit;
import functions.TwoArgFunction;
import kotlin.jvm.functions.Function0;

public final class DualActionComposable implements TwoArgFunction {
    public final Function0 first;
    public final Function0 second;

    /**
     * The int is not stored.
     */
    public DualActionComposable(Function0 first, Function0 second, int i) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        m_2 composer = (m_2) o;
        ((Integer) o1).getClass();
        // Always W0_2.a(1). first and second go to TipCardReordered in the same order
        // DualActionComposable2 passes them to TipCard.
        int changedFlags = W0_2.a(1);
        Function0 first = this.first;
        Function0 second = this.second;
        TipCardKt.TipCardReordered(first, second, composer, changedFlags);

        return Unit.INSTANCE;
    }


}
