package app.payment2;

import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.m_2;

import java.util.List;

import kotlin.Unit;
import functions.TwoArgFunction;

public final class ListComposable implements TwoArgFunction {
    public final List items;

    /**
     * The int is not stored.
     */
    public ListComposable(List items, int i) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        m_2 composer = (m_2) o;
        ((Integer) o1).getClass();
        // Always W0_2.a(1) whatever the input; the Integer argument is only type- and
        // null-checked.
        int changedFlags = W0_2.a(1);
        List items = this.items;
        TipCardKt.BulletList(items, composer, changedFlags);


        return Unit.INSTANCE;
    }
}
